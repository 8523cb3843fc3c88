/* Stand-in for libgdx's GestureAdapter: a(deltaX) is a horizontal pan; it takes nothing by default. */
package com.badlogic.gdx.d;

public class c {
    public boolean a(float deltaX) {
        return false;
    }
}
