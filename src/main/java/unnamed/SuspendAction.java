package unnamed;

import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;

import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import live.fourthepeople.podcasts.PodcastsApplication;
import live.fourthepeople.podcasts.sync.RefreshWorker;

/**
 * What the app does with its refresh interval (kind 4, the only kind the files build): nothing
 * else starts the refresh, so each new interval schedules it. Enqueueing doesn't wait, so the
 * action returns at once.
 */
public final class SuspendAction implements BinaryFunction {
    public final PodcastsApplication app;

    public SuspendAction(PodcastsApplication app, Object completion, byte kind) {
        this.app = app;
    }

    @Override // unnamed.BinaryFunction
    public Object invoke(Object value, Object continuation) {
        int hours = ((Number) value).intValue();
        // One unique periodic refresh: UPDATE keeps it and changes its interval in place.
        WorkManager.getInstance(this.app).enqueueUniquePeriodicWork("refresh", ExistingPeriodicWorkPolicy.UPDATE,
                new PeriodicWorkRequest.Builder(RefreshWorker.class, hours, TimeUnit.HOURS).build());
        return Unit.INSTANCE;
    }
}
