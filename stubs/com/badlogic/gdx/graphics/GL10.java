/* Stand-in for libgdx's GL10: the calls the wallpaper makes, each drawing nothing. */
package com.badlogic.gdx.graphics;

public interface GL10 {
    default void glClearColor(float r, float g, float b, float a) {}

    default void glClear(int mask) {}

    default void glEnable(int cap) {}

    default void glDisable(int cap) {}

    default void glDepthMask(boolean flag) {}

    default void glBlendFunc(int sfactor, int dfactor) {}

    default void glMatrixMode(int mode) {}

    default void glLoadMatrixf(float[] m, int offset) {}

    default void glPushMatrix() {}

    default void glPopMatrix() {}

    default void glRotatef(float angle, float x, float y, float z) {}

    default void glScalef(float x, float y, float z) {}

    default void glMaterialfv(int face, int pname, float[] params, int offset) {}

    default void glMaterialf(int face, int pname, float param) {}

    default void glLightfv(int light, int pname, float[] params, int offset) {}

    default void glLightf(int light, int pname, float param) {}
}
