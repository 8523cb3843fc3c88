/*
 * Stand-in for libgdx's Mesh: keeps its vertices and indices; render() draws nothing and dispose()
 * has no buffers to release. getVertexSize() is in bytes.
 */
package com.badlogic.gdx.graphics;

public class Mesh {
    private final VertexAttributes attributes;
    private float[] vertices = new float[0];
    private short[] indices = new short[0];

    /**
     * maxVertices and maxIndices are ignored here, so any count fits, where libgdx sizes its
     * vertex and index buffers from them.
     */
    public Mesh(int maxVertices, int maxIndices, VertexAttribute... attributes) {
        this.attributes = new VertexAttributes(attributes);
    }

    public int getNumVertices() {
        return vertices.length / (getVertexSize() / 4);
    }

    public int getVertexSize() {
        return attributes.vertexSize;
    }

    public VertexAttribute getVertexAttribute(int usage) {
        for (VertexAttribute attribute : attributes.attributes) {
            if (attribute.usage == usage) return attribute;
        }
        return null;
    }

    public void getVertices(float[] dest) {
        System.arraycopy(vertices, 0, dest, 0, vertices.length);
    }

    public void setVertices(float[] vertices) {
        this.vertices = vertices.clone();
    }

    public void setIndices(short[] indices) {
        this.indices = indices.clone();
    }

    public void render() {
    }

    public void dispose() {
    }
}
