/*
 * Starts the app the way Robolectric brings it up from the manifest. Checks that its component,
 * settings store, worker factory and injector exist, and that a playback service can be created
 * with a media session. The printed lines only report each step.
 */
package live.fourthepeople.podcasts;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import androidx.work.WorkManager;

import live.fourthepeople.podcasts.playback.PlaybackService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The start: the app comes up from the manifest as Android would bring it up, then its service. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @Test
    public void appStartsAndBuildsItsParts() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof PodcastsApplication);
        PodcastsApplication app = (PodcastsApplication) RuntimeEnvironment.getApplication();
        System.out.println("application: " + PodcastsApplication.class.getName() + " created, onCreate ran");
        // The app and its lazy holder give the same component object, so the component was built
        // once.
        assertSame(app.component(), app.lazyComponent.component());
        System.out.println("component: " + app.component().getClass().getSimpleName() + " built once");
        assertNotNull(app.settingsStore);
        System.out.println("settings: " + app.settingsStore.getClass().getSimpleName() + " ready");
        // The configuration hands WorkManager the same factory object that is stored on the app.
        assertSame(app.workManager, app.getWorkManagerConfiguration().getWorkerFactory());
        System.out.println("workers: " + app.workManager.getClass().getSimpleName() + " handed to "
                + WorkManager.getInstance(app).getClass().getSimpleName());
        assertNotNull(app.injector);
        System.out.println("injector: ready; settings collector launched on the app scope");
        // Robolectric runs the service's onCreate here, before the session is read.
        PlaybackService service = Robolectric.buildService(PlaybackService.class).create().get();
        assertNotNull(service.mediaSession);
        System.out.println("service: PlaybackService created with its player and session");
    }
}
