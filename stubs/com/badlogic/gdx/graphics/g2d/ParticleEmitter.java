/* Stand-in for libgdx's ParticleEmitter: its name, its sprite, its value u (u.isActive() tells if it runs) and the time it has run. */
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.graphics.Texture;

public class ParticleEmitter {
    public final String name;
    public final ParticleValue u = new ParticleValue();
    public float elapsed;
    private final Sprite sprite;

    ParticleEmitter(String name, Texture texture) {
        this.name = name;
        this.sprite = new Sprite(texture);
    }

    public Sprite getSprite() {
        return sprite;
    }

    /**
     * Holds nothing but its texture, unlike libgdx's Sprite, which also keeps position, size and
     * colour.
     */
    public static class Sprite {
        private final Texture texture;

        Sprite(Texture texture) {
            this.texture = texture;
        }

        public Texture getTexture() {
            return texture;
        }
    }

    public static class ParticleValue {
        boolean active;

        public boolean isActive() {
            return active;
        }
    }
}
