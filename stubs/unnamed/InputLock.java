package unnamed;

/** Stand-in for the lock that keeps user input out while a UI block runs. */
public final class InputLock {
    public boolean held = true;

    public void release() {
        held = false;
    }
}
