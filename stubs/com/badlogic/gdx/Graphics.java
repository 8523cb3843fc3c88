/*
 * Stand-in for libgdx's Graphics: no display. It hands out a GL10 that draws nothing, keeps the
 * frame clock and the screen's density, and runs a frame of the listener.
 */
package com.badlogic.gdx;

import com.badlogic.gdx.graphics.GL10;

public class Graphics {
    /** Milliseconds between frames; the backend waits this long before each next frame. */
    public long ALLOCATEDFRAMETIME = 33;
    private final GL10 gl = new GL10() {
    };
    private final float density, ppiX, ppiY;
    private float deltaTime;
    private long lastFrame = -1;

    public Graphics(float density, float ppiX, float ppiY) {
        this.density = density;
        this.ppiX = ppiX;
        this.ppiY = ppiY;
    }

    /** Runs one frame of the listener at the time now, in milliseconds. */
    public void frame(ApplicationListener listener, long now) {
        deltaTime = lastFrame < 0 ? 0 : (now - lastFrame) / 1000f;
        lastFrame = now;
        listener.render();
    }

    public GL10 getGL10() {
        return gl;
    }

    public float getDeltaTime() {
        return deltaTime;
    }

    public float getDensity() {
        return density;
    }

    /**
     * The value comes from the constructor, where libgdx's Graphics reports the display's own
     * pixels per inch.
     */
    public float getPpiX() {
        return ppiX;
    }

    public float getPpiY() {
        return ppiY;
    }
}
