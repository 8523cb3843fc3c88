package evderix.util;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.h;
import com.badlogic.gdx.utils.g;

import java.io.ObjectInputStream;

/**
 * Loads a .VIS model: a serialized float[] of 8 floats a vertex (position, normal, texture
 * coordinates), read through Gdx.files.
 */
public final class MeshLoader {
    public static h load(String path) {
        try (ObjectInputStream in = new ObjectInputStream(Gdx.files.internal(path).read())) {
            h mesh = MeshFactory.createMesh();
            mesh.a((float[]) in.readObject());
            return mesh;
        } catch (Exception e) {
            throw new g("Cannot load " + path, e);
        }
    }
}
