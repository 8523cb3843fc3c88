/* Stand-in for libgdx's Array: a(i) gets the item at i. */
package com.badlogic.gdx.utils;

import java.util.ArrayList;

public class a<T> extends ArrayList<T> {
    public T a(int index) {
        return get(index);
    }
}
