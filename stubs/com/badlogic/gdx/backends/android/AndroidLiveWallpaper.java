/*
 * Stand-in for libgdx's Android live wallpaper application: sets the Gdx handles (assets as files,
 * SharedPreferences as preferences) and runs the listener's frames on the main looper, one each
 * ALLOCATEDFRAMETIME milliseconds of its Graphics.
 */
package com.badlogic.gdx.backends.android;

import android.content.Context;
import android.content.res.AssetManager;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.DisplayMetrics;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Application.ApplicationType;
import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Files;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.utils.GdxRuntimeException;

import java.io.IOException;
import java.io.InputStream;

public class AndroidLiveWallpaper implements Application {
    private final Context context;
    private final ApplicationListener listener;
    private final Graphics graphics;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean created, running;
    /**
     * Each run renders one frame and then posts itself again, so rendering happens on the main
     * thread, where libgdx's wallpaper backend renders on a GL thread of its own.
     */
    private final Runnable frame = new Runnable() {
        public void run() {
            graphics.frame(listener, SystemClock.uptimeMillis());
            handler.postDelayed(this, graphics.ALLOCATEDFRAMETIME);
        }
    };

    public AndroidLiveWallpaper(Context context, ApplicationListener listener) {
        this.context = context;
        this.listener = listener;
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        graphics = new Graphics(metrics.density, metrics.xdpi, metrics.ydpi);
        final AssetManager assets = context.getAssets();
        Gdx.app = this;
        Gdx.graphics = graphics;
        Gdx.input = new Input();
        Gdx.files = new Files() {
            public FileHandle internal(String path) {
                return new FileHandle(path) {
                    public boolean exists() {
                        try {
                            assets.open(path).close();
                            return true;
                        } catch (IOException e) {
                            return false;
                        }
                    }

                    public InputStream read() {
                        try {
                            return assets.open(path);
                        } catch (IOException e) {
                            throw new GdxRuntimeException("Cannot read " + path, e);
                        }
                    }
                };
            }
        };
    }

    /** Creates the listener on the first surface, then tells it the size. */
    void resize(int width, int height) {
        if (!created) {
            created = true;
            listener.create();
        }
        listener.resize(width, height);
    }

    void resume() {
        if (created && !running) {
            running = true;
            handler.post(frame);
        }
    }

    void pause() {
        running = false;
        handler.removeCallbacks(frame);
    }

    void dispose() {
        pause();
        if (created) listener.dispose();
    }

    public ApplicationType getType() {
        return ApplicationType.Android;
    }

    public Graphics getGraphics() {
        return graphics;
    }

    public Preferences getPreferences(String name) {
        // These preferences can only be read, because this Preferences has no put or flush, while
        // libgdx's Android preferences write back to SharedPreferences.
        return new Preferences(context.getSharedPreferences(name, Context.MODE_PRIVATE).getAll());
    }

    public ApplicationListener getListener() {
        return listener;
    }
}
