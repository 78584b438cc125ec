package unnamed;

import java.util.Collections;
import java.util.List;

/** Stands in for kotlin's listOf(element): index and key columns keep their order. */
public final class oy3 {
    private oy3() {
    }

    public static <T> List<T> z(T element) {
        return Collections.singletonList(element);
    }
}
