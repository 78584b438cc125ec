package unnamed;

/** Stands in for kotlin's synchronized lazy: the provider runs once, on the first getValue. */
public final class bn3 implements hl1 {
    private Provider initializer;
    private Object value;

    public bn3(Provider initializer) {
        this.initializer = initializer;
    }

    @Override
    public synchronized Object getValue() {
        if (initializer != null) {
            value = initializer.invoke();
            initializer = null;
        }
        return value;
    }
}
