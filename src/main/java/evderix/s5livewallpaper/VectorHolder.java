/*
 * Holds one mutable libGDX Vector3, which the constructor creates at the origin.
 */
package evderix.s5livewallpaper;

import com.badlogic.gdx.math.Vector3;

public class VectorHolder {
	public Vector3 vector;

	public VectorHolder() {
		this.vector = new Vector3();
	}

}
