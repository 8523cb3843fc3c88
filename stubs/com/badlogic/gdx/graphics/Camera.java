/*
 * Stand-in for libgdx's Camera: its position and direction, its projection and view matrices and
 * its near and far planes. update() changes nothing, as nothing is drawn, so the matrices stay;
 * lookAt(x, y) turns the camera to look at (x, y, 0).
 */
package com.badlogic.gdx.graphics;

import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.math.Vector3;

public abstract class Camera {
    public final Vector3 position = new Vector3();
    public final Vector3 direction = new Vector3(0, 0, -1);
    public final Matrix4 projection = new Matrix4();
    public final Matrix4 view = new Matrix4();
    public float near = 1, far = 100;

    public void update() {
    }

    /**
     * libgdx's lookAt takes x, y and z and also adjusts the up vector, which this camera does not
     * have.
     */
    public void lookAt(float x, float y) {
        float dx = x - position.x, dy = y - position.y, dz = -position.z;
        float length = (float) Math.sqrt(dx * dx + dy * dy + dz * dz);
        if (length > 0) {
            direction.set(dx / length, dy / length, dz / length);
        }
    }
}
