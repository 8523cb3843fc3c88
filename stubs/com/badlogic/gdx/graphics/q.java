/* Stand-in for libgdx's TextureFilter. */
package com.badlogic.gdx.graphics;

public enum q {
    Nearest, Linear
}
