package unnamed;

/** Kind 2: the popup's position effect: hands the panel its position provider and places it. */
public final class PositionUpdater implements Callback {
    public final PanelView panel;
    public final PanelState state;

    public PositionUpdater(PanelView panel, PanelState state, byte kind) {
        this.panel = panel;
        this.state = state;
    }

    @Override
    public Object invoke(Object scope) {
        panel.positionProvider = state;
        panel.updatePosition();
        return (Runnable) () -> { };
    }
}
