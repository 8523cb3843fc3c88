/* Stand-in for libgdx's Color: a holds red, green, blue and alpha; b is white. */
package com.badlogic.gdx.graphics;

public class b {
    public static final b b = new b(new float[]{1, 1, 1, 1});
    public final float[] a;

    private b(float[] rgba) {
        a = rgba;
    }

    public b(b color) {
        this(color.a.clone());
    }
}
