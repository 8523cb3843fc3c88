/*
 * Keeps the vertex layout in one place, so MeshLoader and ObjLoader build matching meshes. The
 * eight floats a vertex match the stride both loaders write.
 */
package evderix.util;

import com.badlogic.gdx.graphics.Mesh;
import com.badlogic.gdx.graphics.VertexAttribute;
import com.badlogic.gdx.graphics.VertexAttributes.Usage;

/**
 * Makes an empty mesh of the model's vertex layout: position 3, normal 3 and texture coordinates 2
 * floats a vertex.
 */
public final class MeshFactory {
    public static Mesh createMesh() {
        return new Mesh(0, 0, new VertexAttribute(Usage.Position, 3, "a_position"),
                new VertexAttribute(Usage.Normal, 3, "a_normal"),
                new VertexAttribute(Usage.TextureCoordinates, 2, "a_texCoord0"));
    }
}
