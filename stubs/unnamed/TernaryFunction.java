package unnamed;

/** Stand-in for a suspending two-argument function: the third argument is the continuation. */
public interface TernaryFunction {
    Object invoke(Object first, Object second, Object continuation);
}
