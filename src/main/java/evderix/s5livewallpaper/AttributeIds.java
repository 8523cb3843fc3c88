/*
 * Holds one attribute only, so index 0 of the styled array read with it is entryPaths.
 */
package evderix.s5livewallpaper;

/**
 * Styleable attributes of the list preferences: entryPaths, the string array of each entry's
 * drawable path.
 */
public final class AttributeIds {
    public static final int[] listAttrs = {R.attr.entryPaths};
}
