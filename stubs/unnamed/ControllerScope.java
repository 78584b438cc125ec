package unnamed;

/** Stand-in for a controller's coroutine scope. */
public interface ControllerScope extends LaunchScope {
}
