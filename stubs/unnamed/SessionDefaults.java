package unnamed;

import java.util.function.Supplier;

// Stand-in for the media session's defaults.
public final class SessionDefaults {
    /** The largest artwork side in px that a session loads. */
    public static final Supplier<Object> MAX_BITMAP_SIZE = () -> 1024;

    private SessionDefaults() {
    }
}
