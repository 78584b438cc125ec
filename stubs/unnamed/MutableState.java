package unnamed;

/** Stand-in for compose's mutable snapshot state: one value, read and written in place. */
public class MutableState implements State {
    private Object value;

    public MutableState(Object value) {
        this.value = value;
    }

    @Override
    public Object getValue() {
        return this.value;
    }

    public void setValue(Object value) {
        this.value = value;
    }
}
