package unnamed;

/** The popup's disposable effect: shows the panel with its values; leaving dismisses it and its content. */
public final class PanelSetup implements Callback {
    public final PanelView panel;
    public final Provider onDismissRequest;
    public final ExpandState properties;
    public final String testTag;
    public final Orientation orientation;

    public PanelSetup(PanelView panel, Provider onDismissRequest, ExpandState properties, String testTag, Orientation orientation) {
        this.panel = panel;
        this.onDismissRequest = onDismissRequest;
        this.properties = properties;
        this.testTag = testTag;
        this.orientation = orientation;
    }

    @Override
    public Object invoke(Object scope) {
        panel.show();
        panel.updateParameters(onDismissRequest, properties, testTag, orientation);
        return (Runnable) () -> {
            panel.disposeComposition();
            panel.dismiss();
        };
    }
}
