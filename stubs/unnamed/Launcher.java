package unnamed;

/**
 * Stand-in for a launched-effect body. Kind 3 places the popup against its anchor; with no frame
 * clock here there is nothing to poll on afterwards, so it ends at once.
 */
public final class Launcher implements BinaryOperator {
    public final PanelView panel;

    public Launcher(PanelView panel, SuspendContinuation completion, byte kind) {
        this.panel = panel;
    }

    @Override
    public Object apply(Object scope, Object continuation) {
        panel.updatePosition();
        return UnitValue.INSTANCE;
    }
}
