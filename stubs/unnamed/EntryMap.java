package unnamed;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/** Stand-in for the collections library's immutable map built from alternating keys and values. */
public final class EntryMap {
    private EntryMap() {
    }

    public static Map create(int size, Object[] keysAndValues, Object builder) {
        Map map = new LinkedHashMap(size * 2);
        for (int i = 0; i < size; i++) {
            map.put(keysAndValues[2 * i], keysAndValues[2 * i + 1]);
        }
        return Collections.unmodifiableMap(map);
    }
}
