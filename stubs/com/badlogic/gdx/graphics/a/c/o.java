/*
 * Stand-in for libgdx's ParticleEffect: loads its emitters from an effect file, where each emitter
 * is its name followed by "- Image Path -" and its image's file name, and advances them; nothing
 * is drawn. b() lists the emitters, a(camera) sets the camera, a() starts and a(delta) advances.
 */
package com.badlogic.gdx.graphics.a.c;

import com.badlogic.gdx.FileHandle;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.a_2;
import com.badlogic.gdx.graphics.j;
import com.badlogic.gdx.utils.a;
import com.badlogic.gdx.utils.g;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class o {
    private final a<p> emitters = new a<p>();
    public a_2 camera;

    public void a(FileHandle effectFile, FileHandle imagesDir) {
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(effectFile.read()))) {
            String name = null;
            for (String line; (line = reader.readLine()) != null; ) {
                if (line.equals("- Image Path -")) {
                    FileHandle image = Gdx.files.internal(imagesDir.path + "/" + reader.readLine().trim());
                    emitters.add(new p(name, new com.badlogic.gdx.graphics.o(new j(image))));
                } else if (!line.trim().isEmpty()) {
                    name = line.trim();
                }
            }
        } catch (IOException e) {
            throw new g("Cannot read " + effectFile.path, e);
        }
    }

    public a<p> b() {
        return emitters;
    }

    public void a(a_2 camera) {
        this.camera = camera;
    }

    public void a() {
        for (p emitter : emitters) emitter.u.active = true;
    }

    public void a(float delta) {
        for (p emitter : emitters) {
            if (emitter.u.active) emitter.elapsed += delta;
        }
    }
}
