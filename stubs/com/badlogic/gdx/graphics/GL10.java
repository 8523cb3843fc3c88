/* Stand-in for libgdx's GL10: the constants and calls the wallpaper uses, each call drawing nothing. */
package com.badlogic.gdx.graphics;

public interface GL10 {
    int GL_DEPTH_BUFFER_BIT = 256, GL_COLOR_BUFFER_BIT = 16384;
    int GL_SRC_ALPHA = 770, GL_ONE_MINUS_SRC_ALPHA = 771;
    int GL_FRONT_AND_BACK = 1032;
    int GL_LIGHTING = 2896, GL_DEPTH_TEST = 2929, GL_BLEND = 3042, GL_TEXTURE_2D = 3553;
    int GL_RESCALE_NORMAL = 32826;
    int GL_AMBIENT = 4608, GL_DIFFUSE = 4609, GL_SPECULAR = 4610, GL_POSITION = 4611, GL_LINEAR_ATTENUATION = 4616;
    int GL_EMISSION = 5632, GL_SHININESS = 5633;
    int GL_MODELVIEW = 5888, GL_PROJECTION = 5889;
    int GL_LIGHT0 = 16384;

    default void glClearColor(float r, float g, float b, float a) {}

    default void glClear(int mask) {}

    default void glEnable(int cap) {}

    default void glDisable(int cap) {}

    default void glDepthMask(boolean flag) {}

    default void glBlendFunc(int sfactor, int dfactor) {}

    default void glMatrixMode(int mode) {}

    default void glLoadMatrixf(float[] m, int offset) {}

    default void glPushMatrix() {}

    /**
     * No matrix stack is kept, so an unmatched pop goes unnoticed here, where OpenGL ES records
     * GL_STACK_UNDERFLOW.
     */
    default void glPopMatrix() {}

    default void glRotatef(float angle, float x, float y, float z) {}

    default void glScalef(float x, float y, float z) {}

    default void glMaterialfv(int face, int pname, float[] params, int offset) {}

    default void glMaterialf(int face, int pname, float param) {}

    default void glLightfv(int light, int pname, float[] params, int offset) {}

    default void glLightf(int light, int pname, float param) {}
}
