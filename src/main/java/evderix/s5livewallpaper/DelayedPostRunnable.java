/*
 * Sets the wallpaper's started flag after sleeping one second on whatever thread runs it. An
 * interrupt ends the run without setting the flag.
 */
package evderix.s5livewallpaper;

/**
 * Marks the wallpaper started a second after its scene is built.
 */
public final class DelayedPostRunnable implements Runnable {
    final ShardWallpaper wallpaper;

    public DelayedPostRunnable(ShardWallpaper wallpaper) {
        this.wallpaper = wallpaper;
    }

    @Override
    public final void run() {
        try {
            Thread.sleep(1000);
        } catch (InterruptedException e) {
            return;
        }
        wallpaper.started = true;
    }
}
