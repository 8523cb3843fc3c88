/*
 * Pairs a texture with its texture data. Both references are final and set once, by the
 * constructor.
 */
package evderix.s5livewallpaper;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.TextureData;

/**
 * Texture data taken from a loaded texture, so a second texture can be made from its pixels.
 */
public final class TextureSource implements TextureData {
    final Texture texture;
    final TextureData data;

    public TextureSource(Texture texture, TextureData data) {
        this.texture = texture;
        this.data = data;
    }
}
