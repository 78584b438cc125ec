package unnamed;

/** Kind 0: the host node's placement callback; the anchor may have moved, so the popup is placed again. */
public final class PanelModifierCallback implements Callback {
    public final PanelView panel;

    public PanelModifierCallback(PanelView panel, byte kind) {
        this.panel = panel;
    }

    @Override
    public Object invoke(Object node) {
        panel.updatePosition();
        return UnitValue.INSTANCE;
    }
}
