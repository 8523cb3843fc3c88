/*
 * Fills its colours once, in the constructor. Emission stays at ColorValue's default opaque black,
 * and shininess 128 is the top of GL's fixed-function range.
 */
package evderix.s5livewallpaper;

import com.badlogic.gdx.graphics.Color;

/**
 * Material colours of the model: diffuse and ambient from the given colour, a white specular
 * highlight and no emission.
 */
public final class Material {
    public final ColorValue diffuse = new ColorValue();
    public final ColorValue ambient = new ColorValue();
    public final ColorValue specular = new ColorValue();
    public final ColorValue emission = new ColorValue();
    public float shininess = 128f;

    public Material(Color color) {
        diffuse.set(color.rgba);
        ambient.set(color.rgba);
        specular.set(LightToggle.LIGHTON.getRgba());
    }
}
