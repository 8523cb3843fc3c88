/* Stand-in for libgdx's FileHandle: a file relative to the working folder. */
package com.badlogic.gdx.files;

import com.badlogic.gdx.utils.GdxRuntimeException;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class FileHandle {
    public final String path;

    public FileHandle(String path) {
        this.path = path;
    }

    /**
     * Only the disk is checked, whereas libgdx internal files also search assets or the classpath.
     */
    public boolean exists() {
        return new java.io.File(path).exists();
    }

    public InputStream read() {
        try {
            return new FileInputStream(path);
        } catch (IOException e) {
            throw new GdxRuntimeException("Cannot read " + path, e);
        }
    }
}
