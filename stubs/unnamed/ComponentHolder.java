package unnamed;

/** Stand-in for the injection library's application component manager: builds the component on first use, once. */
public final class ComponentHolder implements ComponentOwner {
    private final Provider creator;
    private volatile Object component;

    public ComponentHolder(Provider creator) {
        this.creator = creator;
    }

    @Override
    public Object component() {
        Object result = this.component;
        if (result == null) {
            synchronized (this) {
                result = this.component;
                if (result == null) {
                    result = this.creator.invoke();
                    this.component = result;
                }
            }
        }
        return result;
    }
}
