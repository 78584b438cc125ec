package unnamed;

/** Kind 0: the popup's root body; it reads the host's latest content through the state. */
public final class PanelHostUpdate implements BinaryOperator {
    public final MutableState contentState;

    public PanelHostUpdate(PanelView panel, MutableState contentState, byte kind) {
        this.contentState = contentState;
    }

    @Override
    public Object apply(Object composer, Object changed) {
        return ((Content) contentState.getValue()).apply(composer, 0);
    }
}
