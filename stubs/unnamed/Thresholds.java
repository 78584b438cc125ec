package unnamed;

import java.util.Map;

/** Stand-in for compose's visibility thresholds by value type: an offset settles within one pixel. */
public final class Thresholds {
    public static final Map map = Map.of(ComposeOffset.class, new ComposeOffset(4294967297L));

    private Thresholds() {
    }
}
