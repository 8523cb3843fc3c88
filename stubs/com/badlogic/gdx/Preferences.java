/* Stand-in for libgdx's Preferences: reads values from the map a backend hands it. */
package com.badlogic.gdx;

import java.util.Map;

public class Preferences {
    private final Map<String, ?> values;

    public Preferences(Map<String, ?> values) {
        this.values = values;
    }

    public String getString(String key, String defValue) {
        Object v = values.get(key);
        return v == null ? defValue : v.toString();
    }

    public boolean getBoolean(String key, boolean defValue) {
        Object v = values.get(key);
        // A stored value that is not a Boolean gives the default here, where Android's
        // SharedPreferences.getBoolean throws ClassCastException.
        return v instanceof Boolean ? (Boolean) v : defValue;
    }
}
