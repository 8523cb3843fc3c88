/*
 * Walks one session through the host and prints the camera x, lights 2 and 4 and the frame time
 * after each step. The steps are the start, two home-screen offsets, a drag, a settings change,
 * then hiding and destroying the wallpaper.
 */
package evderix.s5livewallpaper;

import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the wallpaper in its host as the system would and prints what it does. Run with
 * mvn test -Dtest=WallpaperHostExample.
 */
@RunWith(RobolectricTestRunner.class)
public class WallpaperHostExample {
    @Test
    public void run() throws Exception {
        SystemHost host = new SystemHost(false);
        ShardWallpaper wallpaper = host.wallpaper();
        print(host, "started");
        for (float offset : new float[]{0.25f, 1f}) {
            // 0.25 is the offset step between pages, so offset 1 is the last page.
            host.engine.onOffsetsChanged(offset, 0, 0.25f, 0, 0, 0);
            // Two seconds lets the camera and lights move before each print.
            host.frames(2000);
            print(host, "home-screen offset " + offset);
        }
        host.touch(MotionEvent.ACTION_DOWN, 300);
        host.touch(MotionEvent.ACTION_MOVE, 400);
        host.touch(MotionEvent.ACTION_UP, 400);
        host.frames(2000);
        print(host, "dragged 100 pixels right, offset " + wallpaper.targetOffset);
        // Committing triggers the wallpaper's settings reload, and the frames that follow show its
        // effect.
        SystemHost.settings().putString("frameRate", "60").putBoolean("scroll3d", false).commit();
        host.frames(2000);
        print(host, "frameRate 60 and scroll3d off");
        // Hidden first, then destroyed.
        host.engine.onVisibilityChanged(false);
        host.engine.onDestroy();
        System.out.println("destroyed");
    }

    private static void print(SystemHost host, String what) {
        ShardWallpaper wallpaper = host.wallpaper();
        Light two = wallpaper.lightRig.getLight(2), four = wallpaper.lightRig.getLight(4);
        System.out.printf("%s: camera x %.3f, light 2 (%.2f, %.2f, height %.2f), light 4 (%.2f, %.2f, height %.2f),"
                        + " frame time %d ms%n", what, host.cameraX(), two.position[0], two.position[1],
                two.position[2], four.position[0], four.position[1], four.position[2],
                host.service.app.getGraphics().ALLOCATEDFRAMETIME);
    }
}
