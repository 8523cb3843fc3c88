/*
 * Plain holder of one light's state. LightRig sends its position and colours to GL each frame, and
 * LightPositionAccessor tweens the position array in place.
 */
package evderix.s5livewallpaper;

/**
 * One light of the rig: its position (x, y, height and w, where w 0 makes it directional) and its
 * two colours, drawn as the diffuse and the specular colour. phase, angle and radius keep the speed
 * of the last drag.
 */
public final class Light {
    /**
     * Final, so tweens and GL calls always use the same array. The default w of 1 makes the light
     * positional.
     */
    public final float[] position = new float[]{0f, 0f, 0f, 1f};
    public final ColorValue primaryColor = new ColorValue();
    public final ColorValue secondaryColor = new ColorValue();
    public float phase;
    public float angle;
    public float radius;

    public void setPosition(float[] xyz) {
        System.arraycopy(xyz, 0, position, 0, 3);
    }

    public void setHeight(float height) {
        position[2] = height;
    }

    public void translate(float x, float y, float z) {
        position[0] += x;
        position[1] += y;
        position[2] += z;
    }
}
