/*
 * Stand-in for libgdx's AndroidLiveWallpaperService: its engine joins the listener to the system's
 * wallpaper callbacks. The first surface creates the listener, each surface change resizes it,
 * visibility resumes and pauses its frames, offsets and touches reach it, destroy disposes it.
 */
package com.badlogic.gdx.backends.android;

import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;

/**
 * No onCreateEngine is given here, so a subclass must create the AndroidWallpaperEngine itself,
 * where libgdx's service creates its engine on its own.
 */
public abstract class AndroidLiveWallpaperService extends WallpaperService {
    public AndroidLiveWallpaper app;
    public AndroidWallpaperEngine engine;

    /** The application listener that the wallpaper runs. */
    protected abstract ApplicationListener createListener();

    public class AndroidWallpaperEngine extends Engine {
        public AndroidWallpaperEngine() {
            engine = this;
        }

        @Override
        public void onCreate(SurfaceHolder surfaceHolder) {
            super.onCreate(surfaceHolder);
            app = new AndroidLiveWallpaper(AndroidLiveWallpaperService.this, createListener());
            setTouchEventsEnabled(true);
        }

        @Override
        public void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            super.onSurfaceChanged(holder, format, width, height);
            app.resize(width, height);
        }

        @Override
        public void onVisibilityChanged(boolean visible) {
            super.onVisibilityChanged(visible);
            if (visible) {
                onResume();
            } else {
                onPause();
            }
        }

        public void onResume() {
            if (app.getListener() instanceof AndroidWallpaperListener) {
                ((AndroidWallpaperListener) app.getListener()).previewStateChange(isPreview());
            }
            app.resume();
        }

        public void onPause() {
            app.pause();
        }

        @Override
        public void onOffsetsChanged(float xOffset, float yOffset, float xOffsetStep, float yOffsetStep,
                int xPixelOffset, int yPixelOffset) {
            super.onOffsetsChanged(xOffset, yOffset, xOffsetStep, yOffsetStep, xPixelOffset, yPixelOffset);
            if (app.getListener() instanceof AndroidWallpaperListener) {
                ((AndroidWallpaperListener) app.getListener()).offsetChange(xOffset, yOffset, xOffsetStep,
                        yOffsetStep, xPixelOffset, yPixelOffset);
            }
        }

        @Override
        public void onTouchEvent(MotionEvent event) {
            super.onTouchEvent(event);
            InputProcessor input = Gdx.input.getInputProcessor();
            // Only pointer 0 with button 0 is passed on, and other actions, such as a second
            // finger going down, are dropped, where libgdx's Android input tracks several
            // pointers.
            int x = (int) event.getX(), y = (int) event.getY();
            if (input == null) return;
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                input.touchDown(x, y, 0, 0);
            } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                input.touchDragged(x, y, 0);
            } else if (event.getAction() == MotionEvent.ACTION_UP) {
                input.touchUp(x, y, 0, 0);
            }
        }

        @Override
        public void onDestroy() {
            super.onDestroy();
            app.dispose();
        }
    }
}
