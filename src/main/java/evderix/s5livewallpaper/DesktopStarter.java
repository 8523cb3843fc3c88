/*
 * Turns debug logging on before the wallpaper is built, then hands the wallpaper, the window size
 * and standard input to the desktop backend.
 */
package evderix.s5livewallpaper;

import com.badlogic.gdx.backends.desktop.DesktopApplication;

/**
 * The desktop start: runs the wallpaper at 480 x 800 with debug logging on, its only output. Run
 * it in the assets folder; it reads key codes from standard input, one a line.
 */
public final class DesktopStarter {
    public static void main(String[] args) throws InterruptedException {
        ShardWallpaper.debugLogs = true;
        new DesktopApplication(new ShardWallpaper(), 480, 800, System.in);
    }
}
