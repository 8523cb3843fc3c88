/* Stand-in for libgdx's VertexAttributes: a is the size of one vertex in bytes. */
package com.badlogic.gdx.graphics;

public class VertexAttributes {
    public final u[] attributes;
    public final int a;

    public VertexAttributes(u... attributes) {
        this.attributes = attributes;
        int floats = 0;
        for (u attribute : attributes) floats += attribute.b;
        a = floats * 4;
    }
}
