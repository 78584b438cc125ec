package unnamed;

/** Stand-in for the menu's node bodies. Nothing is drawn here, so colours and padding only ride along. */
public final class SheetBody {
    private SheetBody() {
    }

    /** A menu row: clickable while enabled, with its content inside. */
    public static void MenuItemContent(Content content, Provider onClick, Modifier modifier, boolean enabled, ShapeSpec colors, PaddingSpec padding, Composer composer, int changed) {
        composer.startGroup(-1564716777);
        node(composer, enabled ? modifier.then(onClick) : modifier, content);
        composer.endBlock(false);
    }

    /** Emits a layout node with the modifier and composes the children inside it. */
    static void node(Composer composer, Modifier modifier, Content children) {
        composer.startNode();
        if (composer.inserting) {
            composer.createNode(NodeFactories.CONSTRUCTOR);
        } else {
            composer.useNode();
        }
        Updater.set(SetterKeys.SET_MODIFIER, composer, modifier);
        Updater.finish(composer);
        children.apply(composer, 0);
        composer.endBlock(true);
    }
}
