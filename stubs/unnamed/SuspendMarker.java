package unnamed;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

/** Stand-in for the suspended marker: kotlin's own. */
public final class SuspendMarker {
    public static final Object COROUTINE_SUSPENDED = IntrinsicsKt.getCOROUTINE_SUSPENDED();

    private SuspendMarker() {
    }
}
