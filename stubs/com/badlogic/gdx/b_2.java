/* Stand-in for libgdx's ApplicationType. */
package com.badlogic.gdx;

public enum b_2 {
    Android, Desktop
}
