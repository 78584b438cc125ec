package unnamed;

/** Stand-in for compose's float state: a MutableState holding a Float. */
public final class MutableFloatState extends MutableState {
    public MutableFloatState(Float value) {
        super(value);
    }
}
