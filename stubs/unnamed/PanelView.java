package unnamed;

import android.view.View;
import androidx.compose.ui.unit.Density;
import java.util.UUID;

/**
 * Stand-in for compose's popup layout: a plain Android view that holds the popup's content and the
 * values its host's effects push. While shown, its content is composed in a composer of its own.
 */
public final class PanelView extends View {
    public final View composeView;
    public String testTag;
    public Orientation orientation = Orientation.Ltr;
    public PanelState positionProvider;
    public boolean showing;
    public Composer composer;
    private Content content;

    public PanelView(Provider onDismissRequest, ExpandState properties, String testTag, View composeView, Density density, PanelState positionProvider, UUID popupId, boolean isForeground) {
        super(composeView.getContext());
        this.testTag = testTag;
        this.composeView = composeView;
        this.positionProvider = positionProvider;
    }

    /** The content gets the parent's locals; it is composed once the popup shows. */
    public void setContent(CompositionContext parent, Content content) {
        this.composer = new Composer(parent.locals);
        this.content = content;
    }

    public void show() {
        showing = true;
    }

    public void dismiss() {
        showing = false;
    }

    public void disposeComposition() {
        composer.dispose();
    }

    public void updateParameters(Provider onDismissRequest, ExpandState properties, String testTag, Orientation orientation) {
        this.testTag = testTag;
        this.orientation = orientation;
        setFocusable(properties.focusable);
    }

    /** Composes the content again while shown; with no snapshot observer here, the host's side effect calls it. */
    public void recompose() {
        if (showing) {
            composer.compose(content);
        }
    }

    /** Places the popup against the bottom left of the anchor view on screen. */
    public void updatePosition() {
        int[] at = new int[2];
        composeView.getLocationOnScreen(at);
        long anchor = (long) at[0] << 32 | (at[1] + composeView.getHeight()) & 0xFFFFFFFFL;
        positionProvider.calculatePosition(anchor, orientation);
    }
}
