package unnamed;

/** Stand-in for compose's node updater: a value reaches the node only when it differs from the last. */
public final class Updater {
    private Updater() {
    }

    public static void set(BinaryOperator setter, Composer composer, Object value) {
        if (composer.changed(value)) {
            setter.apply(composer.node, value);
        }
    }

    /** Ends the node's own values; a new node joins the composition's nodes here. */
    public static void finish(Composer composer) {
        if (composer.inserting) {
            composer.nodes.add(composer.node);
        }
    }
}
