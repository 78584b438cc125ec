package unnamed;

/** Stand-in for compose's composition context: what a child composition (the popup's) takes from its parent. */
public final class CompositionContext {
    public final LocalMap locals;

    public CompositionContext(LocalMap locals) {
        this.locals = locals;
    }
}
