package unnamed;

// Stand-in for the media session's immutable list of command buttons; the app sets none.
public final class ButtonList {
    public static final ButtonList EMPTY = new ButtonList();

    private ButtonList() {
    }
}
