/* Stand-in for libgdx's particle batch: draw(effect) queues an effect and flush() draws the queue (nothing is drawn; drawn counts them); dispose() has nothing to release. */
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.graphics.Camera;

import java.util.ArrayList;
import java.util.List;

public class ParticleBatch {
    private final List<ParticleEffect> queued = new ArrayList<ParticleEffect>();
    public Camera camera;
    public int drawn;

    public ParticleBatch(byte unused) {
    }

    public void setCamera(Camera camera) {
        this.camera = camera;
    }

    public void draw(ParticleEffect effect) {
        queued.add(effect);
    }

    public void flush() {
        drawn += queued.size();
        queued.clear();
    }

    public void dispose() {
    }
}
