/* Stand-in for libgdx's VertexAttribute: its usage (VertexAttributes.Usage), its number of floats and its alias. */
package com.badlogic.gdx.graphics;

public class VertexAttribute {
    public final int usage, numComponents;
    public final String alias;

    public VertexAttribute(int usage, int numComponents, String alias) {
        this.usage = usage;
        this.numComponents = numComponents;
        this.alias = alias;
    }
}
