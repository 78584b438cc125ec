package unnamed

import java.util.concurrent.CancellationException

/** Stand-in for compose's pointer-event timeout: a cancellation, as kotlinx's own timeouts are. */
class InputTimeoutException(timeoutMillis: Long) : CancellationException("Timed out waiting for $timeoutMillis ms")
