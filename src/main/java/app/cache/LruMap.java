/*
 * Access- or insertion-ordered map capped at 100 entries: putting a 101st entry evicts the eldest,
 * which is the least recently used when accessOrder is true.
 */
package app.cache;

import java.util.LinkedHashMap;
import java.util.Map;

public final class LruMap extends LinkedHashMap {
    @Override
    public final boolean removeEldestEntry(Map.Entry entry) {
        return size() > 100;
    }

    public LruMap(int initialCapacity, float loadFactor, boolean accessOrder) {
        super(initialCapacity, loadFactor, accessOrder);
    }
}
