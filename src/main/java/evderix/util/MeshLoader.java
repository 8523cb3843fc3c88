/*
 * Reads a model's vertex array with one readObject call and sets it on an empty mesh of the shared
 * layout. Any failure, such as a missing file or an object that is not a float[], becomes a
 * GdxRuntimeException naming the path.
 */
package evderix.util;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Mesh;
import com.badlogic.gdx.utils.GdxRuntimeException;

import java.io.ObjectInputStream;

/**
 * Loads a .VIS model: a serialized float[] of 8 floats a vertex (position, normal, texture
 * coordinates), read through Gdx.files.
 */
public final class MeshLoader {
    public static Mesh load(String path) {
        try (ObjectInputStream in = new ObjectInputStream(Gdx.files.internal(path).read())) {
            Mesh mesh = MeshFactory.createMesh();
            mesh.setVertices((float[]) in.readObject());
            return mesh;
        } catch (Exception e) {
            throw new GdxRuntimeException("Cannot load " + path, e);
        }
    }
}
