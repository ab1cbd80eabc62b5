// Stand-in for androidx.collection.ArrayMap: a map kept in arrays (the platform's ArrayMap).
package collect;

import android.util.ArrayMap;
import java.util.AbstractMap;
import java.util.Map;
import java.util.Set;

public class ArrayBackedMap<K, V> extends AbstractMap<K, V> {
    private final Map<K, V> entries = new ArrayMap<>();

    @Override
    public V put(K key, V value) {
        return entries.put(key, value);
    }

    @Override
    public Set<Entry<K, V>> entrySet() {
        return entries.entrySet();
    }
}
