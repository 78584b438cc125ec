package unnamed;

/** Stand-in for a two-argument kotlin function. */
public interface BinaryOperator {
    Object apply(Object first, Object second);
}
