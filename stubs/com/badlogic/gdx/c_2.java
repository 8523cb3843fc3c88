/* Stand-in for libgdx's ApplicationListener: a() create, a(w, h) resize, b() render, c() dispose. */
package com.badlogic.gdx;

public interface c_2 {
    void a();

    void a(int width, int height);

    void b();

    void c();
}
