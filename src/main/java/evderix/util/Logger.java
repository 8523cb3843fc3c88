/*
 * Debug printing gated on a static flag read at each call, so the flag can be switched at runtime.
 */
package evderix.util;

import evderix.s5livewallpaper.ShardWallpaper;

/**
 * Prints a tagged line while ShardWallpaper.debugLogs is on.
 */
public class Logger {
    public static void log(String tag, String message) {
        if (ShardWallpaper.debugLogs) {
            System.out.println(tag + ": " + message);
        }
    }
}
