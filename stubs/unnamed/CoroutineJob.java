package unnamed;

/** Stand-in for the job of a launched coroutine. */
public interface CoroutineJob extends Job {
}
