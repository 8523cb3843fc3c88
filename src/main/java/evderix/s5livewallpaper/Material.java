package evderix.s5livewallpaper;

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

    public Material(com.badlogic.gdx.graphics.b color) {
        diffuse.set(color.a);
        ambient.set(color.a);
        specular.set(LightToggle.LIGHTON.getRgba());
    }
}
