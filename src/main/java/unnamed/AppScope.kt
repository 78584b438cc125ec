package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob

/** The app-wide scope: work started in it outlives any screen, and one failing child doesn't cancel the rest. */
class AppScope @JvmOverloads constructor(
    @JvmField val scope: CoroutineScope = CoroutineScope(SupervisorJob() + kotlinx.coroutines.Dispatchers.Default)
)
