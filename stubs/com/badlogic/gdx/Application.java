/* Stand-in for libgdx's Application: what the wallpaper asks of the running backend. */
package com.badlogic.gdx;

public interface Application {
    ApplicationType getType();

    Graphics getGraphics();

    Preferences getPreferences(String name);

    ApplicationListener getListener();

    enum ApplicationType {
        /**
         * libgdx also has other types, such as WebGL and iOS, but here only these two exist.
         */
        Android, Desktop
    }
}
