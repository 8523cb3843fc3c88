/* Stand-in for libgdx's Matrix4: val holds its sixteen values, the identity; nothing is drawn with it. */
package com.badlogic.gdx.math;

public class Matrix4 {
    /**
     * Always the identity; this stub has no methods, unlike libgdx's Matrix4.
     */
    public final float[] val = {1, 0, 0, 0, 0, 1, 0, 0, 0, 0, 1, 0, 0, 0, 0, 1};
}
