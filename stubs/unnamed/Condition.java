package unnamed;

/** Stand-in for the predicate that media3 takes from Guava. */
public interface Condition {
    boolean apply(Object value);
}
