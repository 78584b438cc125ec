/*
 * Runs PlayerComposables' PopupMenu and MenuItem through a test Composer that records its nodes. A
 * LocalMap supplies the host view, density and layout direction. The tests check that the popup's
 * panel stays through a collapse until the next recompose, and that a menu item's click reaches
 * its provider before and after recomposition. They also check that ComposeSupport.isSecureWindow
 * follows FLAG_SECURE in the view's layout params.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import androidx.compose.ui.unit.DensityKt;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PopupMenuTest {
    private final View host = new View(RuntimeEnvironment.getApplication());
    /**
     * Supplies the host view, density 2 with font scale 1, and left-to-right orientation to
     * composition.
     */
    private final Composer composer = new Composer(new LocalMap(Map.of(ComposerLocals.view, host,
            CompositionLocals.density, DensityKt.Density(2f, 1f), CompositionLocals.orientation, Orientation.Ltr)));
    private int composed;
    /**
     * The menu content counts each time it is composed.
     */
    private final Content items = new Content(1, (c, flags) -> composed++, true);

    private void popup(boolean expanded) {
        composer.compose((c, flags) -> {
            // Only the expanded flag and the content vary; the other arguments stay null or zero.
            PlayerComposables.PopupMenu(expanded, () -> null, null, 0L, null, null, null, 0L, 0f, items, (Composer) c, 0);
            return null;
        });
    }

    private PanelView panel() {
        // The panel is reached through the measure policy of the first recorded node.
        return ((PanelMeasurePolicy) composer.nodes.get(0).measurePolicy).panel;
    }

    @Test
    public void popupShowsWhileVisibleOrLeaving() {
        // A menu that starts collapsed composes nothing.
        popup(false);
        assertTrue(composer.nodes.isEmpty());
        popup(true);
        PanelView panel = panel();
        assertTrue(panel.showing);
        assertEquals(1, composed);
        assertEquals("DEFAULT_TEST_TAG", panel.testTag);
        assertTrue(panel.isFocusable());
        // Still leaving: the same panel stays and composes its content again.
        popup(false);
        assertSame(panel, panel());
        assertTrue(panel.showing);
        assertEquals(2, composed);
        // The sheet has left, so the restart shows nothing and the panel goes.
        composer.recompose();
        assertTrue(composer.nodes.isEmpty());
        assertFalse(panel.showing);
        assertEquals(2, composed);
    }

    @Test
    public void menuItemClickReachesItsProvider() {
        int[] clicks = {0};
        composer.compose((c, flags) -> {
            // The defaults path enables the item whatever the caller passed.
            PlayerComposables.MenuItem(items, () -> clicks[0]++, null, false, null, null, (Composer) c, 0);
            return null;
        });
        composer.nodes.get(0).click();
        assertEquals(1, clicks[0]);
        assertEquals(1, composed);
        // The first composition caches item colors on the default palette.
        assertNotNull(ColorPalette.DEFAULT.cachedItemColors);
        composer.recompose();
        // Recomposition keeps a single item node, and its click still reaches the provider.
        assertEquals(1, composer.nodes.size());
        composer.nodes.get(0).click();
        assertEquals(2, clicks[0]);
    }

    @Test
    public void secureWindowIsReadFromTheRootView() {
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        host.setLayoutParams(params);
        // The params object is shared, so setting the flag in place flips the result. Params that
        // are not WindowManager's read as not secure.
        assertFalse(ComposeSupport.isSecureWindow(host));
        params.flags |= WindowManager.LayoutParams.FLAG_SECURE;
        assertTrue(ComposeSupport.isSecureWindow(host));
        host.setLayoutParams(new ViewGroup.LayoutParams(1, 1));
        assertFalse(ComposeSupport.isSecureWindow(host));
    }
}
