package unnamed;

/** Stands in for kotlin's Reflection.getOrCreateKotlinClass. */
public final class az2 {
    private az2() {
    }

    public static vi1 a(Class<?> jClass) {
        return new vi1(jClass);
    }
}
