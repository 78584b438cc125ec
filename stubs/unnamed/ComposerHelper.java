package unnamed;

/** Stand-in for compose's UI node companion; its constructor and setters are NodeFactories and SetterKeys. */
public final class ComposerHelper {
    public static final ComposerHelper companion = new ComposerHelper();

    private ComposerHelper() {
    }
}
