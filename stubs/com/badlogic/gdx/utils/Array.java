/* Stand-in for libgdx's Array: a list whose get(i) gives the item at i. */
package com.badlogic.gdx.utils;

import java.util.ArrayList;

/**
 * Built on ArrayList, so size is a method, whereas libgdx's Array exposes a public size field.
 */
public class Array<T> extends ArrayList<T> {
}
