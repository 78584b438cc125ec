package unnamed;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerFactory;
import androidx.work.WorkerParameters;

import java.util.Map;

/** Stand-in for the injection library's worker factory: picks the worker's provider by its class name. */
public final class AppWorkerFactory extends WorkerFactory {
    private final Map providers;

    public AppWorkerFactory(Map providers) {
        this.providers = providers;
    }

    /** Null for a worker it does not know, so WorkManager falls back to its own way of creating it. */
    @Override
    public ListenableWorker createWorker(Context appContext, String workerClassName, WorkerParameters workerParameters) {
        WorkerProvider provider = (WorkerProvider) this.providers.get(workerClassName);
        return provider == null ? null : provider.create(appContext, workerParameters);
    }
}
