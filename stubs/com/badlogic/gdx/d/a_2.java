/* Stand-in for libgdx's GestureDetector: turns each drag of a touch into a horizontal pan of its listener. */
package com.badlogic.gdx.d;

import com.badlogic.gdx.r;

public class a_2 implements r {
    private final c listener;
    private int lastX;

    public a_2(c listener) {
        this.listener = listener;
    }

    public boolean a(int x, int y, int pointer, int button) {
        lastX = x;
        return false;
    }

    public boolean a(int x, int y, int pointer) {
        float deltaX = x - lastX;
        lastX = x;
        return listener.a(deltaX);
    }

    public boolean b(int x, int y, int pointer, int button) {
        return false;
    }

    public boolean a(int keycode) {
        return false;
    }

    public boolean b(int keycode) {
        return false;
    }

    public boolean a(char character) {
        return false;
    }
}
