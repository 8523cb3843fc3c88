/* Stand-in for libgdx's GdxRuntimeException. */
package com.badlogic.gdx.utils;

public class g extends RuntimeException {
    public g(String message, Throwable cause) {
        super(message, cause);
    }
}
