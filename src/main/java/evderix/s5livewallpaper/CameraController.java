package evderix.s5livewallpaper;

import evderix.util.DebugLog;

import java.util.HashSet;
import java.util.Set;

/**
 * Desktop camera keys: W and S move the camera forward and back along its direction, A and D left
 * and right, Q and E up and down, at one unit a second while held.
 */
public final class CameraController {
    // Key codes of W, S, A, D, Q and E.
    static final int FORWARD = 51, BACK = 47, LEFT = 29, RIGHT = 32, UP = 45, DOWN = 33;
    final com.badlogic.gdx.graphics.i camera;
    private final Set<Integer> held = new HashSet<Integer>();
    float velocity = 1f;

    public CameraController(com.badlogic.gdx.graphics.i camera) {
        this.camera = camera;
    }

    public boolean keyDown(int keycode) {
        held.add(keycode);
        return false;
    }

    public boolean keyUp(int keycode) {
        if (held.remove(keycode)) {
            DebugLog.log("camera", "camera position: " + camera.a.a + " " + camera.a.b + " " + camera.a.c);
        }
        return false;
    }

    public boolean touchDown(int x, int y, int pointer, int button) {
        return false;
    }

    public boolean touchUp(int x, int y, int pointer, int button) {
        return false;
    }

    public void update(float deltaTime) {
        float step = velocity * deltaTime;
        com.badlogic.gdx.math.h direction = camera.b;
        if (held.contains(FORWARD)) camera.a.b(direction.a * step, direction.b * step, direction.c * step);
        if (held.contains(BACK)) camera.a.b(-direction.a * step, -direction.b * step, -direction.c * step);
        if (held.contains(LEFT)) camera.a.b(-step, 0, 0);
        if (held.contains(RIGHT)) camera.a.b(step, 0, 0);
        if (held.contains(UP)) camera.a.b(0, step, 0);
        if (held.contains(DOWN)) camera.a.b(0, -step, 0);
    }
}
