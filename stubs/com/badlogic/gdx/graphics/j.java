/* Stand-in for libgdx's Texture: reads its image file; nothing is uploaded. g() is its texture data. */
package com.badlogic.gdx.graphics;

import com.badlogic.gdx.FileHandle;
import com.badlogic.gdx.utils.g;

import java.io.IOException;
import java.io.InputStream;

public class j implements l {
    public final byte[] data;

    public j(FileHandle file) {
        try (InputStream in = file.read()) {
            data = in.readAllBytes();
        } catch (IOException e) {
            throw new g("Cannot read " + file.path, e);
        }
    }

    public l g() {
        return this;
    }

    public void dispose() {
    }
}
