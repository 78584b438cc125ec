package unnamed;

/** Stand-in for media3's Consumer: takes one value. */
public interface Receiver {
    void accept(Object value);
}
