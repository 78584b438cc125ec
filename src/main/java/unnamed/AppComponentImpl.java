/*
 * Builds and holds the app's objects. Each field is a provider, and the Binding id selects how its
 * object is made. Objects that need others fetch them through the other providers, so the
 * database, scope and settings store are shared by everything that asks for them. Nothing is built
 * until its provider's get is first called.
 */
package unnamed;

import android.content.Context;

import androidx.datastore.core.DataStore;

import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

import live.fourthepeople.podcasts.data.local.PodcastDatabase;

/**
 * The app's component, written as its build would generate it: each provider makes its object
 * once, on first use; the worker providers make a new worker for each run.
 */
public final class AppComponentImpl implements AppComponent {
    public final Context context;
    /**
     * DoubleCheck keeps the first result of each Binding, so every get after the first returns the
     * same object.
     */
    public final Provider databaseProvider = DoubleCheck.provider(new Binding(this, 0));
    public final Provider queueRepositoryProvider = DoubleCheck.provider(new Binding(this, 1));
    public final Provider appScopeProvider = DoubleCheck.provider(new Binding(this, 2));
    public final Provider opmlManagerProvider = DoubleCheck.provider(new Binding(this, 3));
    public final Provider settingsStoreProvider = DoubleCheck.provider(new Binding(this, 4));
    public final Provider autoDownloadRepositoryProvider = DoubleCheck.provider(new Binding(this, 5));
    public final Provider appDispatchersProvider = DoubleCheck.provider(new Binding(this, 6));
    public final Provider episodeSinkProvider = DoubleCheck.provider(new Binding(this, 7));
    public final Provider playerFactoryProvider = DoubleCheck.provider(new Binding(this, 8));
    public final Provider injectorProvider = DoubleCheck.provider(new Binding(this, 9));
    /**
     * Unlike the fields above, these do not pass through DoubleCheck.
     */
    public final WorkerProvider autoDownloadWorkerProvider = new WorkerProvider(this, (byte) 0);
    public final WorkerProvider refreshWorkerProvider = new WorkerProvider(this, (byte) 1);

    public AppComponentImpl(Context context) {
        // The application context is kept, so the component never holds on to the activity or
        // service passed in.
        this.context = context.getApplicationContext();
    }

    private PodcastDatabase database() {
        // This goes through the cached provider, so each DAO below comes from the one database.
        return (PodcastDatabase) this.databaseProvider.get();
    }

    /** Makes the object with the given id; the providers above keep the one made first. */
    private static final class Binding implements Provider {
        private final AppComponentImpl c;
        private final int id;

        Binding(AppComponentImpl c, int id) {
            this.c = c;
            this.id = id;
        }

        @Override
        public Object get() {
            // Read at get time because the Binding objects are built in field initializers, which
            // run before the constructor has set context.
            Context context = this.c.context;
            switch (this.id) {
                case 0:
                    // Built here, so the first object that needs a DAO is what opens the database
                    // file.
                    return PodcastDatabase.open(context, "podcasts.db");
                case 1:
                    return new EpisodeQueueRepository(this.c.database().episodeDao(), this.c.database().queueDao());
                case 2:
                    return new AppScope();
                case 3:
                    return new OpmlManager(this.c.database().podcastDao(), this.c.database().episodeDao(), new FeedHttpClient(context), (AppScope) this.c.appScopeProvider.get());
                case 4:
                    // The settings' edits run on the app scope.
                    AppScope scope = (AppScope) this.c.appScopeProvider.get();
                    return new SettingsStore((DataStore) new DataStoreProvider(context).invoke(), Scopes.create(new RunContext(scope.scope.getCoroutineContext())));
                case 5:
                    return new AutoDownloadRepository(context, this.c.database().episodeDao(), (SettingsStore) this.c.settingsStoreProvider.get());
                case 6:
                    return new AppDispatchers(this.c.database().podcastDao());
                case 7:
                    return new EpisodeSink(context);
                case 8:
                    // This EpisodeRepository is made once, inside the cached PlayerFactory, and
                    // shares the queue repository built by case 1.
                    return new PlayerFactory((SettingsStore) this.c.settingsStoreProvider.get(), new EpisodeRepository((EpisodeQueueRepository) this.c.queueRepositoryProvider.get(), this.c.database().podcastDao()));
                case 9:
                    return new Injector(this.c);
                default:
                    // Only ids 0 to 9 are given to Binding above.
                    throw new AssertionError(this.id);
            }
        }
    }
}
