package evderix.util;

import com.badlogic.gdx.graphics.h;
import com.badlogic.gdx.graphics.u;

/**
 * Makes an empty mesh of the model's vertex layout: position 3, normal 3 and texture coordinates 2
 * floats a vertex.
 */
public final class MeshFactory {
    public static h createMesh() {
        return new h(0, 0, new u(1, 3, "a_position"), new u(8, 3, "a_normal"), new u(16, 2, "a_texCoord0"));
    }
}
