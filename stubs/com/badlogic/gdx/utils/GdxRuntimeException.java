/* Stand-in for libgdx's GdxRuntimeException. */
package com.badlogic.gdx.utils;

public class GdxRuntimeException extends RuntimeException {
    /**
     * Only the message-and-cause constructor; libgdx also has message-only and cause-only ones.
     */
    public GdxRuntimeException(String message, Throwable cause) {
        super(message, cause);
    }
}
