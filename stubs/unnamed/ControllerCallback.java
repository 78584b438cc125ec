package unnamed;

// Stand-in for the controller's listener of session events (kind 21): the app handles none, so it has no body.
public final class ControllerCallback {

    public ControllerCallback(byte kind) {
    }
}
