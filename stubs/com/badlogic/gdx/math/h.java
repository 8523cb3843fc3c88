/* Stand-in for libgdx's Vector3: a, b, c are x, y, z; a(x, y, z) sets, b(x, y, z) adds. */
package com.badlogic.gdx.math;

public class h {
    public float a, b, c;

    public h() {
    }

    public h(float x, float y, float z) {
        a(x, y, z);
    }

    public h a(float x, float y, float z) {
        a = x;
        b = y;
        c = z;
        return this;
    }

    public h b(float x, float y, float z) {
        return a(a + x, b + y, c + z);
    }
}
