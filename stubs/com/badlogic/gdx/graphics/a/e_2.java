/* Stand-in for libgdx's particle batch: a(effect) queues an effect and a() draws the queue (nothing is drawn; drawn counts them); dispose() has nothing to release. */
package com.badlogic.gdx.graphics.a;

import com.badlogic.gdx.graphics.a.c.o;
import com.badlogic.gdx.graphics.a_2;

import java.util.ArrayList;
import java.util.List;

public class e_2 {
    private final List<o> queued = new ArrayList<o>();
    public a_2 camera;
    public int drawn;

    public e_2(byte unused) {
    }

    public void a(a_2 camera) {
        this.camera = camera;
    }

    public void a(o effect) {
        queued.add(effect);
    }

    public void a() {
        drawn += queued.size();
        queued.clear();
    }

    public void dispose() {
    }
}
