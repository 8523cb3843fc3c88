/* Stand-in for libgdx's PerspectiveCamera: field of view and viewport size. */
package com.badlogic.gdx.graphics;

public class PerspectiveCamera extends Camera {
    /**
     * These are final here, where libgdx lets the field of view and viewport size change after
     * construction.
     */
    public final float fieldOfView, viewportWidth, viewportHeight;

    public PerspectiveCamera(float fieldOfView, float viewportWidth, float viewportHeight) {
        this.fieldOfView = fieldOfView;
        this.viewportWidth = viewportWidth;
        this.viewportHeight = viewportHeight;
    }
}
