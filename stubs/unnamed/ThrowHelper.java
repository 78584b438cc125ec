package unnamed;

import java.util.Arrays;
import java.util.List;

/** Stand-in for kotlin helpers that the files reach through one name. */
public final class ThrowHelper {
    private ThrowHelper() {
    }

    /** The two contexts joined, the second's elements winning. */
    public static RunContext combine(RunContext first, RunContext second) {
        return new RunContext(first.context.plus(second.context));
    }

    public static List listOf(Object[] values) {
        return Arrays.asList(values);
    }

    /** The menu's theme keys: its style token and its container colour. */
    public static final int typographyKey = 0;
    public static final int colorKey = ThemeKeys.surfaceColor;

    /** compose's modifier materializing; this renderer has no composed modifiers, so it is the same chain. */
    public static Modifier materialize(Composer composer, Modifier modifier) {
        return modifier;
    }
}
