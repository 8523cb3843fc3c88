package evderix.s5livewallpaper;

import com.badlogic.gdx.math.h;

/**
 * Wraps a single public vector field, created in the constructor.
 */
public class VectorHolder {
	public h vector;

	public VectorHolder() {
		this.vector = new h();
	}

}
