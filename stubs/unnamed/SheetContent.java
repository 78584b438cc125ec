package unnamed;

/** Stand-in for the menu sheet's body, composed inside the popup: a surface node around the content. */
public final class SheetContent implements BinaryOperator {
    public final Modifier modifier;
    public final VisibilityState visibility;
    public final Content content;

    public SheetContent(Modifier modifier, VisibilityState visibility, MutableState originState, Shape shape, Typography style, long containerColor, float elevation, Content content) {
        this.modifier = modifier;
        this.visibility = visibility;
        this.content = content;
    }

    @Override
    public Object apply(Object composer, Object changed) {
        // With no animation clock the sheet reaches its target right after composing, as a
        // finished enter or exit transition would.
        Effects.sideEffect(() -> {
            visibility.current.setValue(visibility.target.getValue());
            return UnitValue.INSTANCE;
        }, (Composer) composer);
        SheetBody.node((Composer) composer, modifier, content);
        return UnitValue.INSTANCE;
    }
}
