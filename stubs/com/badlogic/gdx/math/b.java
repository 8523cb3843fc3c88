/* Stand-in for libgdx's math utilities: d(v) keeps v within 0 to 1. */
package com.badlogic.gdx.math;

public final class b {
    public static float d(float value) {
        return Math.max(0f, Math.min(1f, value));
    }
}
