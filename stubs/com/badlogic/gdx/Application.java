/* Stand-in for libgdx's Application: what the wallpaper asks of the running backend. */
package com.badlogic.gdx;

public interface Application {
    b_2 getType();

    Graphics getGraphics();

    Preferences getPreferences(String name);

    c_2 getListener();
}
