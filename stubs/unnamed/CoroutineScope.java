package unnamed;

/** Stand-in for a service's coroutine scope. */
public interface CoroutineScope extends LaunchScope {
}
