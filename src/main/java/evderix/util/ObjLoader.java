/*
 * Parses OBJ text in one pass. v, vn and vt lines fill lists in file order, and each f line fans
 * its corners into triangles. Each corner is looked up in those lists and appended to one flat
 * float list, which is then copied into an array and set on an empty mesh of the shared layout. A
 * face can only use vertices defined on lines above it, or the lookup throws
 * IndexOutOfBoundsException.
 */
package evderix.util;

import com.badlogic.gdx.graphics.Mesh;
import com.badlogic.gdx.utils.GdxRuntimeException;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads an OBJ model's v, vt, vn and f lines into a mesh of 8 floats a vertex (position, normal,
 * texture coordinates). A face is v, v/vt, v//vn or v/vt/vn corners, split into triangles from its
 * first corner; a missing normal or texture coordinate is 0. Other lines are skipped.
 */
public final class ObjLoader {
    public static Mesh load(InputStream in) {
        List<float[]> positions = new ArrayList<float[]>(), normals = new ArrayList<float[]>(),
                uvs = new ArrayList<float[]>();
        List<Float> vertices = new ArrayList<Float>();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(in))) {
            for (String line; (line = reader.readLine()) != null; ) {
                // An empty line splits to one empty string, which matches no keyword, so the line
                // is skipped.
                String[] parts = line.trim().split("\\s+");
                if (parts[0].equals("v")) {
                    positions.add(floats(parts, 3));
                } else if (parts[0].equals("vn")) {
                    normals.add(floats(parts, 3));
                } else if (parts[0].equals("vt")) {
                    uvs.add(floats(parts, 2));
                } else if (parts[0].equals("f")) {
                    // Fan example: f 1 2 3 4 gives triangles (1, 2, 3) and (1, 3, 4). A face with
                    // fewer than three corners adds nothing.
                    for (int i = 2; i + 1 < parts.length; i++) {
                        corner(parts[1], positions, normals, uvs, vertices);
                        corner(parts[i], positions, normals, uvs, vertices);
                        corner(parts[i + 1], positions, normals, uvs, vertices);
                    }
                }
            }
        } catch (IOException e) {
            // Only read errors are wrapped here. Parse and index errors pass up unwrapped.
            throw new GdxRuntimeException("Cannot read the OBJ model", e);
        }
        float[] data = new float[vertices.size()];
        for (int i = 0; i < data.length; i++) data[i] = vertices.get(i);
        Mesh mesh = MeshFactory.createMesh();
        mesh.setVertices(data);
        return mesh;
    }

    private static float[] floats(String[] parts, int count) {
        float[] values = new float[count];
        // Reads parts 1 to count. A shorter line throws ArrayIndexOutOfBoundsException and a bad
        // number throws NumberFormatException.
        for (int i = 0; i < count; i++) values[i] = Float.parseFloat(parts[i + 1]);
        return values;
    }

    /** Adds one face corner "v/vt/vn" (1-based indexes) as position, normal, texture coordinates. */
    private static void corner(String corner, List<float[]> positions, List<float[]> normals,
            List<float[]> uvs, List<Float> out) {
        String[] index = corner.split("/");
        // One zero array serves for a missing normal or missing texture coordinates, since add
        // reads only its first count values.
        float[] zero = new float[3];
        add(out, positions.get(Integer.parseInt(index[0]) - 1), 3);
        // Example: "5//2" splits to "5", "" and "2", giving normal 2, and zero texture coordinates
        // because index[1] is empty.
        add(out, index.length > 2 ? normals.get(Integer.parseInt(index[2]) - 1) : zero, 3);
        add(out, index.length > 1 && !index[1].isEmpty() ? uvs.get(Integer.parseInt(index[1]) - 1) : zero, 2);
    }

    private static void add(List<Float> out, float[] values, int count) {
        for (int i = 0; i < count; i++) out.add(values[i]);
    }
}
