/* Stand-in for libgdx's AndroidWallpaperListener: home-screen offsets and preview state reach the listener here. */
package com.badlogic.gdx.backends.android;

public interface AndroidWallpaperListener {
    void offsetChange(float xOffset, float yOffset, float xOffsetStep, float yOffsetStep, int xPixelOffset, int yPixelOffset);

    void previewStateChange(boolean isPreview);
}
