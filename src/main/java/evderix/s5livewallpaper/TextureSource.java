package evderix.s5livewallpaper;

import com.badlogic.gdx.graphics.j;
import com.badlogic.gdx.graphics.l;

/**
 * Texture data taken from a loaded texture, so a second texture can be made from its pixels.
 */
public final class TextureSource implements l {
    final j texture;
    final l data;

    public TextureSource(j texture, l data) {
        this.texture = texture;
        this.data = data;
    }
}
