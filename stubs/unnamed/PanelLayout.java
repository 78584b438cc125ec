package unnamed;

import androidx.compose.ui.unit.Density;

/** Stand-in for the menu's position provider: the anchor point moved by the content offset (dp). */
public final class PanelLayout implements PanelState {
    public final long contentOffset;
    public final Density density;
    public final StateUpdater onPositioned;

    public PanelLayout(long contentOffset, Density density, StateUpdater onPositioned) {
        this.contentOffset = contentOffset;
        this.density = density;
        this.onPositioned = onPositioned;
    }

    @Override
    public long calculatePosition(long anchor, Orientation orientation) {
        float dx = Float.intBitsToFloat((int) (contentOffset >> 32)) * density.getDensity();
        float dy = Float.intBitsToFloat((int) contentOffset) * density.getDensity();
        // Right to left, the offset runs the other way.
        int x = (int) (anchor >> 32) + Math.round(orientation == Orientation.Rtl ? -dx : dx);
        int y = (int) anchor + Math.round(dy);
        long position = (long) x << 32 | y & 0xFFFFFFFFL;
        onPositioned.apply(new ComposeOffset(anchor), new ComposeOffset(position));
        return position;
    }
}
