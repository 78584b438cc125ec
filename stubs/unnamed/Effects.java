package unnamed;

/**
 * Stand-in for compose's effects. A disposable or launched effect is remembered at its call site
 * (again when its key changes) and starts after the composition; leaving it disposes or cancels it.
 */
public final class Effects {
    private final Composer composer;
    private final Callback effect;
    private final BinaryOperator block;
    private Runnable onDispose;
    private LaunchedJob job;

    private Effects(Composer composer, Callback effect, BinaryOperator block) {
        this.composer = composer;
        this.effect = effect;
        this.block = block;
    }

    public static void disposableEffect(Object key, Callback effect, Composer composer) {
        remember(key, new Effects(composer, effect, null), composer);
    }

    public static void launchedEffect(BinaryOperator block, Composer composer, Object key) {
        remember(key, new Effects(composer, null, block), composer);
    }

    /** Runs after every composition that reaches it. */
    public static void sideEffect(Provider effect, Composer composer) {
        composer.sideEffects.add(effect);
    }

    private static void remember(Object key, Effects effect, Composer composer) {
        // Both slots are read every time, so the positions after them stay put.
        if (composer.changed(key) | composer.rememberedValue() == ComposerInternals.EMPTY) {
            composer.updateRememberedValue(effect);
        }
    }

    void remember() {
        if (effect != null) {
            // The effect gets this as its scope and returns what runs on dispose.
            onDispose = (Runnable) effect.invoke(this);
        } else {
            job = Builders.launch(composer.effectScope, null, null, block::apply, 3);
        }
    }

    void forget() {
        if (onDispose != null) {
            onDispose.run();
        }
        if (job != null) {
            job.cancel(null);
        }
    }
}
