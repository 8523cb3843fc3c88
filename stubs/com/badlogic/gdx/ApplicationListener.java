/* Stand-in for libgdx's ApplicationListener: create, resize, render and dispose. */
package com.badlogic.gdx;

public interface ApplicationListener {
    /**
     * libgdx's ApplicationListener also has pause and resume, but here the backends stop and start
     * frames without telling the listener.
     */
    void create();

    void resize(int width, int height);

    void render();

    void dispose();
}
