/*
 * Test helper that drives the wallpaper service the way the system does. The service and engine
 * are made when the object is built, the constructor attaches the engine, and show gives it a
 * surface and makes it visible. Other helpers reach the wallpaper through the service's
 * application, edit the shared settings file, advance the main looper's clock and send touches.
 */
package evderix.s5livewallpaper;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.PixelFormat;
import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;

/**
 * Plays the system's part for the wallpaper: binds ShardwallWallpaperService, creates its engine,
 * attaches it as a home-screen or preview wallpaper, gives it a 480 x 800 surface and shows it.
 */
public final class SystemHost {
    public final ShardwallWallpaperService service = Robolectric.setupService(ShardwallWallpaperService.class);
    final ShardwallEngine engine = (ShardwallEngine) service.onCreateEngine();

    public SystemHost(boolean preview) throws Exception {
        this(preview, null);
        show();
    }

    /** Attaches the engine and creates the wallpaper, whose model name, where given, replaces its own. */
    SystemHost(boolean preview, String modelName) throws Exception {
        // The system attaches each engine to a connection that says whether it is a preview.
        Field unsafe = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe");
        unsafe.setAccessible(true);
        Class<?> wrapperClass = WallpaperService.class.getClassLoader()
                .loadClass("android.service.wallpaper.WallpaperService$IWallpaperEngineWrapper");
        // allocateInstance builds the wrapper without running its constructor, so mIsPreview is
        // the only field set on it.
        Object wrapper = ((sun.misc.Unsafe) unsafe.get(null)).allocateInstance(wrapperClass);
        ReflectionHelpers.setField(wrapper, "mIsPreview", preview);
        ReflectionHelpers.setField(WallpaperService.Engine.class, engine, "mIWallpaperEngine", wrapper);
        // onCreate runs only after the wrapper is in place, so the engine sees the preview flag
        // from the start.
        engine.onCreate(null);
        // Set after onCreate and before show, so the scene that show builds loads this name.
        if (modelName != null) wallpaper().modelName = modelName;
    }

    /** Gives the engine its surface, which builds the scene, and shows it. */
    void show() {
        engine.onSurfaceChanged(null, PixelFormat.RGBA_8888, 480, 800);
        engine.onVisibilityChanged(true);
    }

    ShardWallpaper wallpaper() {
        return (ShardWallpaper) service.app.getListener();
    }

    static SharedPreferences.Editor settings() {
        // The same file the settings screen writes. Callers must commit the returned editor.
        return org.robolectric.RuntimeEnvironment.getApplication()
                .getSharedPreferences("evderix.s5livewallpaper_preferences", Context.MODE_PRIVATE).edit();
    }

    void frames(long millis) {
        // Runs the main-looper tasks due within the given time, advancing the clock by that much.
        ShadowLooper.idleMainLooper(millis, TimeUnit.MILLISECONDS);
    }

    void touch(int action, int x) {
        // Down and event times are 0, and y is fixed at 400, half of the 800-pixel height.
        engine.onTouchEvent(MotionEvent.obtain(0, 0, action, x, 400, 0));
    }

    float cameraX() {
        return wallpaper().camera.position.x;
    }
}
