/*
 * Calls PlayerComposables.MenuItem again with the captured arguments and changed | 1; the force
 * argument is not read.
 */
package unnamed;

/** Restart updater of PlayerComposables.MenuItem: calls it again with the resolved values, forced. */
public final class ThemedContentUpdate implements BinaryOperator {
    public final Content content;
    public final Provider provider;
    public final Modifier modifier;
    public final boolean expanded;
    public final ShapeSpec shape;
    public final PaddingSpec typography;
    public final int changed;

    public ThemedContentUpdate(Content content, Provider provider, Modifier modifier, boolean expanded, ShapeSpec shape, PaddingSpec typography, int changed) {
        this.content = content;
        this.provider = provider;
        this.modifier = modifier;
        this.expanded = expanded;
        this.shape = shape;
        this.typography = typography;
        this.changed = changed;
    }

    @Override
    public Object apply(Object composer, Object force) {
        PlayerComposables.MenuItem(content, provider, modifier, expanded, shape, typography, (Composer) composer, changed | 1);
        return UnitValue.INSTANCE;
    }
}
