package unnamed

import kotlinx.coroutines.withTimeout

class UserInputBlocker(
    private val inputLock: InputLock,
    private val uiBlock: suspend () -> Unit,
    private val inputMode: InputMode,
) {

    suspend fun run() {
        try {
            // After 1.5 s the timeout throws out of run, but finally still releases the lock.
            withTimeout(1_500L) { uiBlock() }
        } finally {
            // Whatever the mode, the lock goes once the block ends or times out.
            inputLock.release()
        }
    }
}
