/*
 * Lets the tween engine drive a light's position array in place. The count each getValues call
 * returns tells the engine how many values to tween.
 */
package evderix.s5livewallpaper;

import aurelienribon.tweenengine.TweenAccessor;

/**
 * Tweens a light: type 1 its x and y, type 2 its height.
 */
public final class LightPositionAccessor implements TweenAccessor<Light> {
    @Override
    public int getValues(Light light, int type, float[] values) {
        if (type == 1) {
            values[0] = light.position[0];
            values[1] = light.position[1];
            return 2;
        }
        // Any type other than 1 is treated as height.
        values[0] = light.position[2];
        return 1;
    }

    @Override
    public void setValues(Light light, int type, float[] values) {
        if (type == 1) {
            light.position[0] = values[0];
            light.position[1] = values[1];
        } else {
            light.setHeight(values[0]);
        }
    }
}
