/* Stand-in for libgdx's GestureDetector: turns each drag of a touch into a horizontal pan of its listener. */
package com.badlogic.gdx.input;

import com.badlogic.gdx.InputProcessor;

public class GestureDetector implements InputProcessor {
    private final GestureAdapter listener;
    private int lastX;

    public GestureDetector(GestureAdapter listener) {
        this.listener = listener;
    }

    public boolean touchDown(int x, int y, int pointer, int button) {
        lastX = x;
        return false;
    }

    /**
     * Every drag pans at once with only deltaX; libgdx waits past a tap square and passes x, y,
     * deltaX and deltaY.
     */
    public boolean touchDragged(int x, int y, int pointer) {
        float deltaX = x - lastX;
        lastX = x;
        return listener.pan(deltaX);
    }

    public boolean touchUp(int x, int y, int pointer, int button) {
        return false;
    }

    public boolean keyDown(int keycode) {
        return false;
    }

    public boolean keyUp(int keycode) {
        return false;
    }

    public boolean keyTyped(char character) {
        return false;
    }

    /* Stand-in for libgdx's GestureAdapter: pan(deltaX) is a horizontal pan; it takes nothing by default. */
    public static class GestureAdapter {
        public boolean pan(float deltaX) {
            return false;
        }
    }
}
