/*
 * Two grey levels, 0 and 1, each turned into an opaque RGBA array. Material uses the on level for
 * its specular colour.
 */
package evderix.s5livewallpaper;

/**
 * A light colour that is off (black) or on (white).
 */
public enum LightToggle {
    LIGHTOFF(0f), LIGHTON(1f);

    private final float level;

    LightToggle(float level) {
        this.level = level;
    }

    /** A new array each call, so a light may change its colour without changing the others'. */
    public float[] getRgba() {
        return new float[]{level, level, level, 1f};
    }
}
