package unnamed;

/** Stands in for kotlin's Lazy: a value made on first use. */
public interface hl1 {
    Object getValue();
}
