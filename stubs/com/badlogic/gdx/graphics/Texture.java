/*
 * Stand-in for libgdx's Texture: made from an image file, whose bytes it reads, or from texture
 * data; nothing is uploaded. A texture read from a file is its own texture data. setFilter(min,
 * mag) sets its filters, bind() binds it (a no-op).
 */
package com.badlogic.gdx.graphics;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.utils.GdxRuntimeException;

import java.io.IOException;
import java.io.InputStream;

public class Texture implements TextureData {
    public final byte[] bytes;
    public final TextureData data;
    public TextureFilter minFilter = TextureFilter.Nearest, magFilter = TextureFilter.Nearest;

    /**
     * The file's bytes are kept undecoded, where libgdx decodes the image into pixels and uploads
     * them to the GPU.
     */
    public Texture(FileHandle file) {
        try (InputStream in = file.read()) {
            bytes = in.readAllBytes();
        } catch (IOException e) {
            throw new GdxRuntimeException("Cannot read " + file.path, e);
        }
        data = this;
    }

    public Texture(TextureData data) {
        this.bytes = null;
        this.data = data;
    }

    public TextureData getTextureData() {
        return data;
    }

    public void setFilter(TextureFilter minFilter, TextureFilter magFilter) {
        this.minFilter = minFilter;
        this.magFilter = magFilter;
    }

    public void bind() {
    }

    public void dispose() {
    }

    public enum TextureFilter {
        Nearest, Linear
    }
}
