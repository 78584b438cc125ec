package unnamed;

/** Stand-in for compose's read-only State: a value that can be read. */
public interface State {
    Object getValue();
}
