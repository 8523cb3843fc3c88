/*
 * Stand-in for libgdx's Mesh: keeps its vertices and indices; f() renders nothing and dispose()
 * has no buffers to release. a() is the vertex count, c() the vertex size in bytes, b(dest) copies
 * the vertices out, a(usage) finds an attribute, a(float[]) and a(short[]) set the vertices and
 * indices.
 */
package com.badlogic.gdx.graphics;

public class h {
    public static boolean b = true;
    private final VertexAttributes attributes;
    private float[] vertices = new float[0];
    private short[] indices = new short[0];

    public h(int maxVertices, int maxIndices, u... attributes) {
        this.attributes = new VertexAttributes(attributes);
    }

    public int a() {
        return vertices.length / (c() / 4);
    }

    public int c() {
        return attributes.a;
    }

    public VertexAttributes g() {
        return attributes;
    }

    public u a(int usage) {
        for (u attribute : attributes.attributes) {
            if (attribute.a == usage) return attribute;
        }
        return null;
    }

    public void b(float[] dest) {
        System.arraycopy(vertices, 0, dest, 0, vertices.length);
    }

    public void a(float[] vertices) {
        this.vertices = vertices.clone();
    }

    public void a(short[] indices) {
        this.indices = indices.clone();
    }

    public void f() {
    }

    public void dispose() {
    }
}
