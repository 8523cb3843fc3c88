/* Stand-in for libgdx's ParticleEmitter: its name, its sprite (d()), its state u (u.c() tells if it runs) and the time it has run. */
package com.badlogic.gdx.graphics.a.c;

public class p {
    public final String name;
    public final Value u = new Value();
    public float elapsed;
    private final Sprite sprite;

    p(String name, com.badlogic.gdx.graphics.o texture) {
        this.name = name;
        this.sprite = new Sprite(texture);
    }

    public Sprite d() {
        return sprite;
    }

    public static class Sprite {
        private final com.badlogic.gdx.graphics.o texture;

        Sprite(com.badlogic.gdx.graphics.o texture) {
            this.texture = texture;
        }

        public com.badlogic.gdx.graphics.o a() {
            return texture;
        }
    }

    public static class Value {
        boolean active;

        public boolean c() {
            return active;
        }
    }
}
