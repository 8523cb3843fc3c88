/*
 * Holds an RGBA colour in one array that GL calls read directly. set copies into that array, while
 * setHex replaces it with a new one.
 */
package evderix.s5livewallpaper;

/**
 * A colour as red, green, blue and alpha floats from 0 to 1.
 */
public final class ColorValue {
    public float[] rgba = new float[]{0f, 0f, 0f, 1f};

    public void set(float[] values) {
        System.arraycopy(values, 0, rgba, 0, 4);
    }

    /** Reads a 0xRRGGBB value, opaque. */
    public void setHex(int hex) {
        // Example: 0xFF8000 gives 1, about 0.502, 0 and 1.
        rgba = new float[]{((hex >> 16) & 255) / 255f, ((hex >> 8) & 255) / 255f, (hex & 255) / 255f, 1f};
    }

    /** The colour with red and blue swapped. */
    public float[] toBgr() {
        return new float[]{rgba[2], rgba[1], rgba[0], rgba[3]};
    }
}
