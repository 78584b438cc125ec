package unnamed;

/** Stand-in for the injection library's component manager: something that hands out its component. */
public interface ComponentOwner {
    Object component();
}
