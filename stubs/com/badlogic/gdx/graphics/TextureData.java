/* Stand-in for libgdx's TextureData: the source a texture's pixels come from. */
package com.badlogic.gdx.graphics;

public interface TextureData {
}
