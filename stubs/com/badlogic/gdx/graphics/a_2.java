/*
 * Stand-in for libgdx's Camera: a is the position, b the direction, d and e the projection and view
 * matrices, h and i the near and far planes. a() updates (nothing is drawn, so the matrices stay);
 * a(x, y) turns the camera to look at (x, y, 0).
 */
package com.badlogic.gdx.graphics;

import com.badlogic.gdx.math.Matrix4;

public abstract class a_2 {
    public final com.badlogic.gdx.math.h a = new com.badlogic.gdx.math.h();
    public final com.badlogic.gdx.math.h b = new com.badlogic.gdx.math.h(0, 0, -1);
    public final Matrix4 d = new Matrix4();
    public final Matrix4 e = new Matrix4();
    public float h = 1, i = 100;

    public void a() {
    }

    public void a(float x, float y) {
        float dx = x - a.a, dy = y - a.b, dz = -a.c;
        float length = (float) Math.sqrt(dx * dx + dy * dy + dz * dz);
        if (length > 0) {
            b.a(dx / length, dy / length, dz / length);
        }
    }
}
