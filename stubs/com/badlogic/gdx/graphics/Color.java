/* Stand-in for libgdx's Color: rgba holds red, green, blue and alpha. */
package com.badlogic.gdx.graphics;

public class Color {
    public static final Color WHITE = new Color(new float[]{1, 1, 1, 1});
    /**
     * libgdx's Color keeps separate r, g, b and a fields instead of one array.
     */
    public final float[] rgba;

    private Color(float[] rgba) {
        this.rgba = rgba;
    }

    public Color(Color color) {
        this(color.rgba.clone());
    }
}
