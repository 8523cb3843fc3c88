package evderix.util;

/**
 * The wallpaper's debug log; it prints through Logger.
 */
public final class DebugLog extends Logger {
}
