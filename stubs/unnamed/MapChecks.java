package unnamed;

/** Stand-in for the collections library's entry precondition: a map entry has neither a null key nor a null value. */
public final class MapChecks {
    private MapChecks() {
    }

    public static void checkEntry(Object key, Object value) {
        if (key == null) {
            throw new NullPointerException("null key in entry: null=" + value);
        }
        if (value == null) {
            throw new NullPointerException("null value in entry: " + key + "=null");
        }
    }
}
