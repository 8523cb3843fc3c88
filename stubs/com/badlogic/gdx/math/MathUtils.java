/* Stand-in for libgdx's MathUtils: clamp(v) keeps v within 0 to 1. */
package com.badlogic.gdx.math;

public final class MathUtils {
    /**
     * The bounds are fixed at 0 and 1, whereas libgdx's clamp takes them as arguments.
     */
    public static float clamp(float value) {
        return Math.max(0f, Math.min(1f, value));
    }
}
