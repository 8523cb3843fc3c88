package evderix.s5livewallpaper;

import com.badlogic.gdx.backends.android.AndroidLiveWallpaperService;
import com.badlogic.gdx.c_2;

/**
 * The wallpaper service: runs ShardWallpaper as the application listener in a ShardwallEngine.
 */
public final class ShardwallWallpaperService extends AndroidLiveWallpaperService {
    String packageName;

    @Override
    public final void onCreate() {
        super.onCreate();
        packageName = getPackageName();
    }

    @Override
    protected final c_2 createListener() {
        return new ShardWallpaper();
    }

    @Override
    public final Engine onCreateEngine() {
        return new ShardwallEngine(this);
    }
}
