/*
 * Android binds this service to show the wallpaper. Each engine it creates is a ShardwallEngine
 * given the service, and createListener supplies a new ShardWallpaper to draw.
 */
package evderix.s5livewallpaper;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.backends.android.AndroidLiveWallpaperService;

/**
 * The wallpaper service: runs ShardWallpaper as the application listener in a ShardwallEngine.
 */
public final class ShardwallWallpaperService extends AndroidLiveWallpaperService {
    String packageName;

    @Override
    public final void onCreate() {
        super.onCreate();
        // Read only after the base onCreate has set the service up.
        packageName = getPackageName();
    }

    @Override
    protected final ApplicationListener createListener() {
        return new ShardWallpaper();
    }

    @Override
    public final Engine onCreateEngine() {
        return new ShardwallEngine(this);
    }
}
