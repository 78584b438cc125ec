package unnamed;

/** Restart updater of ComposeSupport.PlayerHost: calls it again with its arguments, forced. */
public final class PlayerHostUpdate implements BinaryOperator {
    public final PanelState state;
    public final Provider provider;
    public final ExpandState expandState;
    public final Content content;
    public final int changed;
    public final int changed2;

    public PlayerHostUpdate(PanelState state, Provider provider, ExpandState expandState, Content content, int changed, int changed2) {
        this.state = state;
        this.provider = provider;
        this.expandState = expandState;
        this.content = content;
        this.changed = changed;
        this.changed2 = changed2;
    }

    @Override
    public Object apply(Object composer, Object force) {
        ComposeSupport.PlayerHost(state, provider, expandState, content, (Composer) composer, changed | 1, changed2);
        return UnitValue.INSTANCE;
    }
}
