/*
 * Stand-in for libgdx's ParticleEffect: loads its emitters from an effect file, where each emitter
 * is its name followed by "- Image Path -" and its image's file name, and advances them; nothing
 * is drawn. setCamera(camera) sets the camera, start() starts and update(delta) advances.
 */
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.GdxRuntimeException;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class ParticleEffect {
    private final Array<ParticleEmitter> emitters = new Array<ParticleEmitter>();
    public Camera camera;

    /**
     * Reads only emitter names and image file names, unlike libgdx's load, which parses every
     * emitter setting as well.
     */
    public void load(FileHandle effectFile, FileHandle imagesDir) {
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(effectFile.read()))) {
            String name = null;
            for (String line; (line = reader.readLine()) != null; ) {
                if (line.equals("- Image Path -")) {
                    FileHandle image = Gdx.files.internal(imagesDir.path + "/" + reader.readLine().trim());
                    emitters.add(new ParticleEmitter(name, new Texture(image)));
                } else if (!line.trim().isEmpty()) {
                    name = line.trim();
                }
            }
        } catch (IOException e) {
            throw new GdxRuntimeException("Cannot read " + effectFile.path, e);
        }
    }

    public Array<ParticleEmitter> getEmitters() {
        return emitters;
    }

    public void setCamera(Camera camera) {
        this.camera = camera;
    }

    public void start() {
        for (ParticleEmitter emitter : emitters) emitter.u.active = true;
    }

    /**
     * Only adds delta to each active emitter's elapsed time, whereas libgdx also spawns, moves and
     * expires particles.
     */
    public void update(float delta) {
        for (ParticleEmitter emitter : emitters) {
            if (emitter.u.active) emitter.elapsed += delta;
        }
    }
}
