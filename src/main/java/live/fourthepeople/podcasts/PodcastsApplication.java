/*
 * Sets up the podcast app when its process starts. It builds the dependency component on demand,
 * gives WorkManager a worker factory for two background workers, and starts collecting settings
 * changes. onCreate first runs initialize, which sets workManager, settingsStore and injector from
 * the component. It then starts collecting the settings stream in appScope.
 * getWorkManagerConfiguration reads workManager, so it expects initialize to have run before it.
 */
package live.fourthepeople.podcasts;

import android.app.Application;

import androidx.work.Configuration;

import unnamed.AppComponentImpl;
import unnamed.AppWorkerFactory;
import unnamed.Builders;
import unnamed.Checks;
import unnamed.CollectJob;
import unnamed.ComponentCreator;
import unnamed.ComponentHolder;
import unnamed.ComponentOwner;
import unnamed.DataStream;
import unnamed.Dispatchers;
import unnamed.EntryMap;
import unnamed.Injector;
import unnamed.Jobs;
import unnamed.MapChecks;
import unnamed.MappedStream;
import unnamed.Scopes;
import unnamed.SettingsStore;
import unnamed.StreamOps;
import unnamed.StreamTransform;
import unnamed.SuspendAction;
import unnamed.TaskScope;
import unnamed.ThrowHelper;
import unnamed.WorkerProvider;

public class PodcastsApplication extends Application implements ComponentOwner, Configuration.Provider {
    public SettingsStore settingsStore;
    public AppWorkerFactory workManager;
    public Injector injector = null;
    public boolean initialized = false;
    /**
     * Both initialize and component() get the component through this holder, which is built with
     * this application and selector 19.
     */
    public final ComponentHolder lazyComponent = new ComponentHolder(new ComponentCreator(this, (byte) 19));
    /**
     * Work launched later in onCreate runs in this scope, whose context combines a supervisor job
     * with the background dispatcher.
     */
    public final TaskScope appScope = Scopes.create(ThrowHelper.combine(Jobs.supervisor(), Dispatchers.background));

    public final void initialize() {
        // The flag makes later calls skip the setup. super.onCreate below still runs on every
        // call.
        if (!this.initialized) {
            this.initialized = true;
            AppComponentImpl component = (AppComponentImpl) this.lazyComponent.component();
            // The array holds key/value pairs in order: a worker class name at each even index,
            // with its provider at the next odd index. That makes two pairs, matching the 2 passed
            // to EntryMap.create.
            Object[] entries = new Object[4];
            entries[0] = "live.fourthepeople.podcasts.sync.AutoDownloadWorker";
            WorkerProvider autoDownloadProvider = component.autoDownloadWorkerProvider;
            entries[1] = autoDownloadProvider;
            entries[2] = "live.fourthepeople.podcasts.sync.RefreshWorker";
            WorkerProvider refreshProvider = component.refreshWorkerProvider;
            entries[3] = refreshProvider;
            // Each name and provider pair is checked before the map is built from the array.
            MapChecks.checkEntry("live.fourthepeople.podcasts.sync.AutoDownloadWorker", autoDownloadProvider);
            MapChecks.checkEntry("live.fourthepeople.podcasts.sync.RefreshWorker", refreshProvider);
            this.workManager = new AppWorkerFactory(EntryMap.create(2, entries, null));
            // Both values come from providers on the same component that supplied the worker
            // providers.
            this.settingsStore = (SettingsStore) component.settingsStoreProvider.get();
            this.injector = (Injector) component.injectorProvider.get();
        }
        // super.onCreate runs here rather than in the onCreate override, so the setup above comes
        // before it.
        super.onCreate();
    }

    @Override // unnamed.ComponentOwner
    public final Object component() {
        return this.lazyComponent.component();
    }

    @Override // androidx.work.Configuration.Provider
    public Configuration getWorkManagerConfiguration() {
        // WorkManager then creates the workers through the app's factory, with their dependencies.
        return new Configuration.Builder().setWorkerFactory(this.workManager).build();
    }

    @Override // android.app.Application, android.content.ContextWrapper
    public void onCreate() {
        initialize();
        SettingsStore store = this.settingsStore;
        // initialize should have set the store. If it is still null, the helper reports it by
        // field name, and the throw null stops the method even if that helper returns.
        if (store == null) {
            Checks.throwUninitialized("settingsStore");
            throw null;
        }
        // The store's data stream is mapped with selector 5, then passed through
        // StreamOps.distinct before it reaches the action.
        DataStream settings = StreamOps.distinct(new MappedStream(store.data, (byte) 5));
        StreamTransform transform = new StreamTransform(settings, new SuspendAction(this, null, (byte) 4), (byte) 2);
        // The collection job is launched in appScope, so it runs on that scope's background
        // context rather than in the body of onCreate.
        Builders.launch(this.appScope, null, null, new CollectJob(transform, null, (byte) 5), 3);
    }
}
