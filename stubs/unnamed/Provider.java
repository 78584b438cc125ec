package unnamed;

/** Stand-in for a compose/kotlin no-argument function: a value on demand. */
public interface Provider {
    Object invoke();
}
