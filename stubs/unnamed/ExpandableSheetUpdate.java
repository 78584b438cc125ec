package unnamed;

/** Restart updater of PlayerComposables.PopupMenu: calls it again with the resolved values, forced. */
public final class ExpandableSheetUpdate implements BinaryOperator {
    public final boolean expanded;
    public final Provider provider;
    public final Modifier modifier;
    public final long contentOffset;
    public final Shape shape;
    public final ExpandState state;
    public final Typography typography;
    public final long elevation;
    public final float maxExpandedHeight;
    public final Content content;
    public final int changed;

    public ExpandableSheetUpdate(boolean expanded, Provider provider, Modifier modifier, long contentOffset, Shape shape, ExpandState state, Typography typography, long elevation, float maxExpandedHeight, Content content, int changed) {
        this.expanded = expanded;
        this.provider = provider;
        this.modifier = modifier;
        this.contentOffset = contentOffset;
        this.shape = shape;
        this.state = state;
        this.typography = typography;
        this.elevation = elevation;
        this.maxExpandedHeight = maxExpandedHeight;
        this.content = content;
        this.changed = changed;
    }

    @Override
    public Object apply(Object composer, Object force) {
        PlayerComposables.PopupMenu(expanded, provider, modifier, contentOffset, shape, state, typography, elevation, maxExpandedHeight, content, (Composer) composer, changed | 1);
        return UnitValue.INSTANCE;
    }
}
