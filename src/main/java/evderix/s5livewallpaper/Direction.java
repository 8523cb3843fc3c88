/*
 * Two constants with no fields, so callers compare them by identity.
 */
package evderix.s5livewallpaper;

/**
 * The way the theme list was last stepped.
 */
public enum Direction {
    FORWARD, BACKWARD
}
