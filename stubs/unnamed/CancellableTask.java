package unnamed;

/** Stand-in for a cancellable child job. */
public interface CancellableTask extends Job {
}
