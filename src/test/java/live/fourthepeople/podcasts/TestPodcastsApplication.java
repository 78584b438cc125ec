package live.fourthepeople.podcasts;

import androidx.work.Configuration;
import androidx.work.testing.SynchronousExecutor;
import androidx.work.testing.WorkManagerTestInitHelper;

/**
 * The host's part of the start under Robolectric, which picks this class for the manifest's
 * application: WorkManager can't start itself here (its library resources are missing), so it is
 * brought up with the app's own worker factory before the app's onCreate runs.
 */
public class TestPodcastsApplication extends PodcastsApplication {
    @Override
    public void onCreate() {
        initialize();
        Configuration configuration = new Configuration.Builder()
                .setWorkerFactory(getWorkManagerConfiguration().getWorkerFactory())
                .setExecutor(new SynchronousExecutor())
                .build();
        WorkManagerTestInitHelper.initializeTestWorkManager(this, configuration);
        super.onCreate();
    }
}
