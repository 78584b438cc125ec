package unnamed;

import java.util.Objects;

/** Stand-in for kotlin's equality and number-format intrinsics. */
public final class Equality {
    private Equality() {
    }

    public static boolean equal(Object first, Object second) {
        return Objects.equals(first, second);
    }

    public static boolean same(Object first, Object second) {
        return Objects.equals(first, second);
    }

    /** One decimal place, as compose prints sizes. */
    public static String format(float value) {
        if (Float.isNaN(value) || Float.isInfinite(value)) {
            return String.valueOf(value);
        }
        return String.valueOf(Math.round(value * 10f) / 10f);
    }

    /** compose's onGloballyPositioned: the callback is told each time the node is placed. */
    public static Modifier withCallback(Modifier modifier, Callback onPlaced) {
        return modifier.then(onPlaced);
    }
}
