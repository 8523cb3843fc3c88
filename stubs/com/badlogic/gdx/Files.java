/* Stand-in for libgdx's Files: internal files relative to the working folder. */
package com.badlogic.gdx;

import com.badlogic.gdx.files.FileHandle;

public class Files {
    public FileHandle internal(String path) {
        return new FileHandle(path);
    }
}
