/*
 * Downloads, inside a WorkManager coroutine job, each guid the repository reports as pending, then
 * calls finish and reports success.
 */
package live.fourthepeople.podcasts.sync

import android.content.Context
import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import unnamed.AutoDownloadRepository

@HiltWorker
class AutoDownloadWorker
    @AssistedInject
    constructor(
        @Assisted appContext: Context,
        @Assisted params: WorkerParameters,
        private val repository: AutoDownloadRepository,
    ) : CoroutineWorker(appContext, params) {
        companion object{}

        override suspend fun doWork(): Result =
            try {
                // One throwing download ends the loop, so the remaining guids and finish are
                // skipped until the retry.
                repository.pendingGuids().forEach { repository.download(it) }
                repository.finish()
                Result.success()
            } catch (t: Throwable) {
                // runAttemptCount starts at 0, so attempts 0 and 1 retry and the third attempt
                // fails.
                if (runAttemptCount < 2) Result.retry() else Result.failure()
            }
    }
