package unnamed;

// Stand-in for the media session's description of a connecting controller.
public final class ControllerInfo {
}
