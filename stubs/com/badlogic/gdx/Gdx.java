/* Stand-in for libgdx's Gdx: the static handles that a backend stand-in sets. */
package com.badlogic.gdx;

public final class Gdx {
    public static Application app;
    public static Graphics graphics;
    public static Files files;
    public static Input input;
}
