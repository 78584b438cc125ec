package unnamed;

import java.util.concurrent.Future;

// Stand-in for the cancellation handler of a future-await (kind 4): the cancelled coroutine cancels the future.
public final class FutureCanceller implements Callback {
    public final Future<?> future;
    public final byte kind;

    public FutureCanceller(Future<?> future, byte kind) {
        this.future = future;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object cause) {
        switch (this.kind) {
            case 4:
                future.cancel(false);
                return UnitValue.INSTANCE;
            default:
                throw new IllegalStateException("kind " + kind);
        }
    }
}
