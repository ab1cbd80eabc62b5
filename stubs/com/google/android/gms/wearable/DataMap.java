// Stand-in for Play services' wearable DataMap: typed key/value pairs of a data item.
package com.google.android.gms.wearable;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * Keeps values by key in insertion order; each typed getter gives false, 0 or null when the key is
 * absent or holds another type.
 */
public final class DataMap {
    final Map<String, Object> values = new LinkedHashMap<>();

    public boolean containsKey(String key) {
        return values.containsKey(key);
    }

    public Set<String> keySet() {
        return values.keySet();
    }

    public Object get(String key) {
        return values.get(key);
    }

    public void putBoolean(String key, boolean value) {
        values.put(key, value);
    }

    public void putInt(String key, int value) {
        values.put(key, value);
    }

    public void putLong(String key, long value) {
        values.put(key, value);
    }

    public void putString(String key, String value) {
        values.put(key, value);
    }

    public void putAsset(String key, Asset value) {
        values.put(key, value);
    }

    public boolean getBoolean(String key) {
        Object v = values.get(key);
        return v instanceof Boolean && (Boolean) v;
    }

    public int getInt(String key) {
        Object v = values.get(key);
        return v instanceof Integer ? (Integer) v : 0;
    }

    public long getLong(String key) {
        Object v = values.get(key);
        return v instanceof Long ? (Long) v : 0L;
    }

    public String getString(String key) {
        Object v = values.get(key);
        return v instanceof String ? (String) v : null;
    }

    public Asset getAsset(String key) {
        Object v = values.get(key);
        return v instanceof Asset ? (Asset) v : null;
    }
}
