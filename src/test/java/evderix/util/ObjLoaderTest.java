/*
 * Checks that ObjLoader turns OBJ text into unindexed triangles of eight floats per vertex, in the
 * order position, normal, texture coordinates. A part that a face leaves out comes back as zeros.
 */
package evderix.util;

import static org.junit.Assert.assertArrayEquals;

import com.badlogic.gdx.graphics.Mesh;

import org.junit.Test;

import java.io.ByteArrayInputStream;

public class ObjLoaderTest {
    private static float[] load(String obj) {
        Mesh mesh = ObjLoader.load(new ByteArrayInputStream(obj.getBytes()));
        // Eight floats per vertex matches that layout of three position, three normal and two
        // texture floats, so the array is filled exactly.
        float[] vertices = new float[mesh.getNumVertices() * 8];
        mesh.getVertices(vertices);
        return vertices;
    }

    @Test
    public void facesBecomeTrianglesOfPositionNormalAndTextureCoordinates() {
        // The comment line and the group line must add no vertices, because the expected arrays
        // hold only the face corners.
        String points = "# shard\nv 0 0 0\nv 1 0 0\nv 1 1 0\nv 0 1 0\nvt 0.5 1\nvn 0 0 1\ng side\n";
        // The quad 1 2 3 4 comes back as the fan triangles 1 2 3 and 1 3 4, and every corner
        // carries normal (0, 0, 1) and texture point (0.5, 1).
        assertArrayEquals(new float[]{
                0, 0, 0, 0, 0, 1, 0.5f, 1, 1, 0, 0, 0, 0, 1, 0.5f, 1, 1, 1, 0, 0, 0, 1, 0.5f, 1,
                0, 0, 0, 0, 0, 1, 0.5f, 1, 1, 1, 0, 0, 0, 1, 0.5f, 1, 0, 1, 0, 0, 0, 1, 0.5f, 1},
                load(points + "f 1/1/1 2/1/1 3/1/1 4/1/1\n"), 0f);
        // With the v//vn form, the texture coordinates come back as 0, 0.
        assertArrayEquals(new float[]{0, 0, 0, 0, 0, 1, 0, 0, 1, 0, 0, 0, 0, 1, 0, 0, 1, 1, 0, 0, 0, 1, 0, 0},
                load(points + "f 1//1 2//1 3//1\n"), 0f);
        // With the v/vt form and no normal, the normal comes back as 0, 0, 0.
        assertArrayEquals(new float[]{0, 0, 0, 0, 0, 0, 0.5f, 1, 1, 0, 0, 0, 0, 0, 0.5f, 1, 1, 1, 0, 0, 0, 0, 0.5f, 1},
                load(points + "f 1/1 2/1 3/1\n"), 0f);
    }
}
