package unnamed;

/** The popup's side effect: pushes the latest values, then composes the content again. */
public final class PanelUpdater implements Provider {
    public final PanelView panel;
    public final Provider onDismissRequest;
    public final ExpandState properties;
    public final String testTag;
    public final Orientation orientation;

    public PanelUpdater(PanelView panel, Provider onDismissRequest, ExpandState properties, String testTag, Orientation orientation) {
        this.panel = panel;
        this.onDismissRequest = onDismissRequest;
        this.properties = properties;
        this.testTag = testTag;
        this.orientation = orientation;
    }

    @Override
    public Object invoke() {
        panel.updateParameters(onDismissRequest, properties, testTag, orientation);
        // Compose's popup side effect only updates parameters; its content recomposes on state
        // changes instead.
        panel.recompose();
        return UnitValue.INSTANCE;
    }
}
