/* Stand-in for libgdx's VertexAttribute: a is the usage (1 position, 8 normal, 16 texture coordinates), b the number of floats. */
package com.badlogic.gdx.graphics;

public class u {
    public final int a, b;
    public final String c;

    public u(int usage, int numComponents, String alias) {
        a = usage;
        b = numComponents;
        c = alias;
    }
}
