package unnamed;

/** Stand-in for the receiver scope of a launched body: a kotlinx scope. */
public interface LaunchScope extends kotlinx.coroutines.CoroutineScope {
}
