/*
 * Moves a perspective camera while keys are held. keyDown and keyUp keep a set of held key codes,
 * and update, called once a frame with that frame's seconds, moves the camera once for every held
 * key. Releasing a key that was held logs the camera position.
 */
package evderix.s5livewallpaper;

import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.graphics.PerspectiveCamera;
import com.badlogic.gdx.math.Vector3;

import evderix.util.DebugLog;

import java.util.HashSet;
import java.util.Set;

/**
 * Desktop camera keys: W and S move the camera forward and back along its direction, A and D left
 * and right, Q and E up and down, at one unit a second while held.
 */
public final class CameraController {
    static final int FORWARD = Keys.W, BACK = Keys.S, LEFT = Keys.A, RIGHT = Keys.D;
    static final int UP = Keys.Q, DOWN = Keys.E;
    final PerspectiveCamera camera;
    /**
     * Holding both keys of a pair cancels out, since each key adds its own step.
     */
    private final Set<Integer> held = new HashSet<Integer>();
    float velocity = 1f;

    public CameraController(PerspectiveCamera camera) {
        this.camera = camera;
    }

    public boolean keyDown(int keycode) {
        held.add(keycode);
        return false;
    }

    public boolean keyUp(int keycode) {
        // Only a key that was held logs, so a repeated key-up prints once.
        if (held.remove(keycode)) {
            DebugLog.log("camera",
                    "camera position: " + camera.position.x + " " + camera.position.y + " " + camera.position.z);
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
        // Example: at velocity 1 and a 0.016 s frame, each held key moves the camera 0.016 units.
        float step = velocity * deltaTime;
        Vector3 direction = camera.direction;
        if (held.contains(FORWARD)) {
            camera.position.add(direction.x * step, direction.y * step, direction.z * step);
        }
        if (held.contains(BACK)) {
            camera.position.add(-direction.x * step, -direction.y * step, -direction.z * step);
        }
        // Sideways and vertical moves follow the world x and y axes, not the camera's direction.
        if (held.contains(LEFT)) camera.position.add(-step, 0, 0);
        if (held.contains(RIGHT)) camera.position.add(step, 0, 0);
        if (held.contains(UP)) camera.position.add(0, step, 0);
        if (held.contains(DOWN)) camera.position.add(0, -step, 0);
    }
}
