/* Stand-in for libgdx's InputMultiplexer: hands each event to its processors in order until one takes it. */
package com.badlogic.gdx;

import java.util.ArrayList;
import java.util.List;

public class q implements r {
    private final List<r> processors = new ArrayList<r>();

    public void a(r processor) {
        processors.add(processor);
    }

    public boolean a(int keycode) {
        for (r p : processors) if (p.a(keycode)) return true;
        return false;
    }

    public boolean b(int keycode) {
        for (r p : processors) if (p.b(keycode)) return true;
        return false;
    }

    public boolean a(char character) {
        for (r p : processors) if (p.a(character)) return true;
        return false;
    }

    public boolean a(int x, int y, int pointer, int button) {
        for (r p : processors) if (p.a(x, y, pointer, button)) return true;
        return false;
    }

    public boolean b(int x, int y, int pointer, int button) {
        for (r p : processors) if (p.b(x, y, pointer, button)) return true;
        return false;
    }

    public boolean a(int x, int y, int pointer) {
        for (r p : processors) if (p.a(x, y, pointer)) return true;
        return false;
    }
}
