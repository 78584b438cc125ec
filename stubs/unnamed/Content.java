package unnamed;

/** Stand-in for compose's composable lambda: a body called with (composer, flags) in a group of its key. */
public final class Content implements BinaryOperator {
    public final int key;
    public BinaryOperator block;

    public Content(int key, BinaryOperator block, boolean tracked) {
        this.key = key;
        this.block = block;
    }

    @Override
    public Object apply(Object composer, Object changed) {
        Composer c = (Composer) composer;
        c.startGroup(this.key);
        this.block.apply(c, changed);
        c.endBlock(false);
        return UnitValue.INSTANCE;
    }
}
