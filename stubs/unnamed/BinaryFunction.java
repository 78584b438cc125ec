package unnamed;

/** Stand-in for a suspending two-argument function: the second argument is the continuation. */
public interface BinaryFunction {
    Object invoke(Object value, Object continuation);
}
