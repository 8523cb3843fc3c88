/* Stand-in for libgdx's texture made from texture data: b(min, mag) sets its filters, b() binds it (a no-op). */
package com.badlogic.gdx.graphics;

public class o {
    public final l data;
    public q minFilter = q.Nearest, magFilter = q.Nearest;

    public o(l data) {
        this.data = data;
    }

    public void b(q minFilter, q magFilter) {
        this.minFilter = minFilter;
        this.magFilter = magFilter;
    }

    public void b() {
    }
}
