package evderix.s5livewallpaper;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.input.GestureDetector;

import evderix.util.Logger;

/**
 * Pan gestures move the wallpaper scroll offset, unless scrolling is locked without a pan
 * override.
 */
public final class PanGestureListener extends GestureDetector.GestureAdapter {
	float offset = 0;
	/** Referencia LWP principal * */
	final ShardWallpaper wallpaper;

	float ppiX = Gdx.graphics.getPpiX();
	float ppiY = Gdx.graphics.getPpiY();
	float ppi = (ppiX + ppiY) / 2f;

	/**
	 * Constructor
	 * 
	 * @param wallpaper
	 */
	public PanGestureListener(ShardWallpaper wallpaper) {
		this.wallpaper = wallpaper;
	}

	/**
	 * Desplaza el fondo según el arrastre, normalizado por la densidad de
	 * pantalla y limitado a [0, 1]
	 */
	@Override
	public final boolean pan(float x) {
		Logger.log("gesture", "pan");
		boolean ret = false;
		// When locked, false is returned so the gesture is not consumed.
		if (wallpaper.lockedInY && !wallpaper.panOverride) {
			// desplazamiento bloqueado
		} else {
			// Example: x = -500 at 400 ppi gives 0.5, then 0.5 / 400 * 100 = 0.125, added to the
			// current offset.
			offset = -1f * (x / 1000f);
			offset = (offset / ppi) * 100f;

			offset += wallpaper.targetOffset;
			if (offset < 0) {
				offset = 0;
			} else if (offset > 1) {
				offset = 1;
			}
			wallpaper.setScrollOffset(offset);
			ret = true;
		}

		return ret;
	}
}
