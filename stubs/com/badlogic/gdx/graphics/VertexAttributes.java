/* Stand-in for libgdx's VertexAttributes: vertexSize is the size of one vertex in bytes; Usage names what an attribute holds. */
package com.badlogic.gdx.graphics;

public class VertexAttributes {
    public final VertexAttribute[] attributes;
    public final int vertexSize;

    public VertexAttributes(VertexAttribute... attributes) {
        this.attributes = attributes;
        int floats = 0;
        for (VertexAttribute attribute : attributes) floats += attribute.numComponents;
        vertexSize = floats * 4;
    }

    public static final class Usage {
        public static final int Position = 1, Normal = 8, TextureCoordinates = 16;
    }
}
