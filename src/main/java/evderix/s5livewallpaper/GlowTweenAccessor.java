/*
 * Exposes one float, the holder's vector z, to the tween engine whatever the tween type. getValues
 * reports it and returns 1 as the value count, and setValues writes the tweened value back.
 */
package evderix.s5livewallpaper;

import aurelienribon.tweenengine.TweenAccessor;

/**
 * Tweens the glow position held in a VectorHolder's vector z, which the theme-step callback resets.
 */
public final class GlowTweenAccessor implements TweenAccessor<VectorHolder> {
    final VectorHolder holder;

    public GlowTweenAccessor(VectorHolder holder) {
        this.holder = holder;
    }

    @Override
    public int getValues(VectorHolder target, int type, float[] values) {
        values[0] = target.vector.z;
        return 1;
    }

    @Override
    public void setValues(VectorHolder target, int type, float[] values) {
        target.vector.z = values[0];
    }
}
