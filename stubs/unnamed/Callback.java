package unnamed;

/** Stand-in for a one-argument kotlin function. */
public interface Callback {
    Object invoke(Object value);
}
