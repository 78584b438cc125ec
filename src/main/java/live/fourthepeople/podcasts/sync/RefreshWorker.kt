/*
 * Calls refreshAll, waits for the first outcome from the io flow, and hands the returned podcasts
 * to the sink only when that outcome is changed and the list is non-empty.
 */
package live.fourthepeople.podcasts.sync

import android.content.Context
import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import kotlinx.coroutines.flow.first
import unnamed.AppDispatchers
import unnamed.EpisodeSink
import unnamed.OpmlManager

@HiltWorker
class RefreshWorker
    @AssistedInject
    constructor(
        @Assisted appContext: Context,
        @Assisted params: WorkerParameters,
        private val feedClient: OpmlManager,
        private val dispatchers: AppDispatchers,
        private val appRepository: EpisodeSink,
    ) : CoroutineWorker(appContext, params) {
        companion object {}

        override suspend fun doWork(): Result =
            try {
                val podcasts = feedClient.refreshAll()
                // first() suspends until the flow emits once, then stops collecting.
                val outcome = dispatchers.io.first()
                if (outcome.changed && podcasts.isNotEmpty()) {
                    appRepository.add(podcasts)
                }
                Result.success()
            } catch (t: Throwable) {
                // runAttemptCount starts at 0, so attempts 0 to 2 retry and the fourth attempt
                // fails.
                if (runAttemptCount < 3) Result.retry() else Result.failure()
            }
    }
