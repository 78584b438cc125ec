package unnamed;

/** Stands in for kotlin's KClass as a map key: equal when the Java classes are. */
public final class vi1 {
    public final Class<?> jClass;

    public vi1(Class<?> jClass) {
        this.jClass = jClass;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof vi1 && ((vi1) o).jClass == jClass;
    }

    @Override
    public int hashCode() {
        return jClass.hashCode();
    }
}
