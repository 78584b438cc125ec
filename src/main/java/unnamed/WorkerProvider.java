/*
 * Builds the worker for one run, choosing its class by the kind fixed at construction: kind 0
 * gives the auto-download worker with its repository, and every other kind gives the refresh
 * worker with its three objects. The component's providers are asked again on each call, and
 * WorkManager supplies the context and parameters.
 */
package unnamed;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import live.fourthepeople.podcasts.sync.AutoDownloadWorker;
import live.fourthepeople.podcasts.sync.RefreshWorker;

/** Creates one worker with the component's objects; WorkManager hands in the context and parameters of each run. */
public final class WorkerProvider {
    public final AppComponentImpl component;
    public final byte kind;

    public WorkerProvider(AppComponentImpl component, byte kind) {
        this.component = component;
        this.kind = kind;
    }

    public final ListenableWorker create(Context context, WorkerParameters params) {
        AppComponentImpl c = this.component;
        switch (this.kind) {
            case 0:
                return new AutoDownloadWorker(context, params, (AutoDownloadRepository) c.autoDownloadRepositoryProvider.get());
            // Any kind other than 0 lands here, so an unexpected kind builds a refresh worker
            // rather than failing.
            default:
                return new RefreshWorker(context, params, (OpmlManager) c.opmlManagerProvider.get(),
                        (AppDispatchers) c.appDispatchersProvider.get(), (EpisodeSink) c.episodeSinkProvider.get());
        }
    }
}
