package unnamed;

/** Stand-in for compose's remembered composable lambdas. */
public final class Lambdas {
    private Lambdas() {
    }

    /** One Content per call site; a later body replaces the earlier one in it. */
    public static Content composableLambda(int key, BinaryOperator block, Composer composer) {
        Object content = composer.rememberedValue();
        if (content == ComposerInternals.EMPTY) {
            content = new Content(key, block, true);
            composer.updateRememberedValue(content);
        }
        ((Content) content).block = block;
        return (Content) content;
    }
}
