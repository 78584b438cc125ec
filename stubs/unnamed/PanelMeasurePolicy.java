package unnamed;

/** The host node's measure policy: takes no space and tells the panel the parent's direction. */
public final class PanelMeasurePolicy implements LayoutPolicy {
    public final PanelView panel;
    public final Orientation orientation;

    public PanelMeasurePolicy(PanelView panel, Orientation orientation) {
        this.panel = panel;
        this.orientation = orientation;
    }

    @Override
    public long measure(LayoutNode node, Constraints constraints) {
        panel.orientation = orientation;
        return 0L;
    }
}
