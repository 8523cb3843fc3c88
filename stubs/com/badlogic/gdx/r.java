/* Stand-in for libgdx's InputProcessor: key down, key up, key typed, touch down, touch up, drag. */
package com.badlogic.gdx;

public interface r {
    boolean a(int keycode);

    boolean b(int keycode);

    boolean a(char character);

    boolean a(int x, int y, int pointer, int button);

    boolean b(int x, int y, int pointer, int button);

    boolean a(int x, int y, int pointer);
}
