package unnamed;

import live.fourthepeople.podcasts.playback.PlaybackService;

/** Hands the component's objects to what Android creates itself (the service), instead of the service building them. */
public final class Injector {
    public final AppComponentImpl component;

    public Injector(AppComponentImpl component) {
        this.component = component;
    }

    public final void inject(PlaybackService service) {
        service.notificationProvider = (EpisodeQueueRepository) this.component.queueRepositoryProvider.get();
        service.playerFactory = (PlayerFactory) this.component.playerFactoryProvider.get();
    }
}
