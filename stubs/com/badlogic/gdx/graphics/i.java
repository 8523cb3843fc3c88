/* Stand-in for libgdx's PerspectiveCamera: field of view and viewport size. */
package com.badlogic.gdx.graphics;

public class i extends a_2 {
    public final float fieldOfView, viewportWidth, viewportHeight;

    public i(float fieldOfView, float viewportWidth, float viewportHeight) {
        this.fieldOfView = fieldOfView;
        this.viewportWidth = viewportWidth;
        this.viewportHeight = viewportHeight;
    }
}
