package unnamed;

/** Stand-in for compose's snapshot state factories. */
public final class Snapshots {
    private Snapshots() {
    }

    public static MutableState mutableStateOf(Object value) {
        return new MutableState(value);
    }

    public static MutableFloatState mutableStateOf(Float value) {
        return new MutableFloatState(value);
    }

    /** One state per call site, holding the latest value. */
    public static MutableState rememberUpdated(Object value, Composer composer) {
        Object state = composer.rememberedValue();
        if (state == ComposerInternals.EMPTY) {
            state = mutableStateOf(value);
            composer.updateRememberedValue(state);
        }
        ((MutableState) state).setValue(value);
        return (MutableState) state;
    }
}
