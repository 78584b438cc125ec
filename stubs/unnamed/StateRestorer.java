package unnamed;

/** Stand-in for compose's saveable remember; with no saved-state registry here the value lives in its slot. */
public final class StateRestorer {
    private StateRestorer() {
    }

    public static Object rememberRestorable(Object[] inputs, Provider init, Composer composer) {
        boolean changed = false;
        for (Object input : inputs) {
            changed |= composer.changed(input);
        }
        Object value = composer.rememberedValue();
        if (changed || value == ComposerInternals.EMPTY) {
            value = init.invoke();
            composer.updateRememberedValue(value);
        }
        return value;
    }
}
