package unnamed;

/** Stand-in for media3's ListenerSet.Event: what to do with one listener. */
public interface ActionConsumer {
    void invoke(Object listener);
}
