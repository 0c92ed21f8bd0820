package app.table;

import java.lang.ref.WeakReference;
import java.util.WeakHashMap;

/**
 * Simple wrapper around a weak hashmap whose values are held by weak references.
 */
final class WeakObjectMap {
    
    private final WeakHashMap referents;

    WeakObjectMap() {
        referents = new WeakHashMap();
    }

    void put(Object key, Object obj) {
        // Keys and values are both weakly held. A value can be collected while its key is still
        // alive.
        referents.put(key, new WeakReference(obj));
    }

    Object get(Object key) {
        WeakReference ref = (WeakReference)referents.get(key);

        // Returns null both for an absent key and for a collected value.
        return (ref == null) ? null : ref.get();
    }

    void clear() {
        referents.clear();
    }
}
