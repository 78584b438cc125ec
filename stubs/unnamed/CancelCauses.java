package unnamed;

import java.util.concurrent.CancellationException;

/** Stand-in for the cancellation cause of a job whose work is done. */
public final class CancelCauses {
    public static final CancellationException done = new CancellationException("done");

    private CancelCauses() {
    }
}
