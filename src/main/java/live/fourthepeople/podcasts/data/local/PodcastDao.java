package live.fourthepeople.podcasts.data.local;

import unnamed.DataStream;
import unnamed.SuspendContext;

/**
 * Methods that take a SuspendContext are suspending calls, and their Object result comes back
 * through that context.
 */
public interface PodcastDao {
    Object get(String str, SuspendContext continuation);

    Object markRefreshed(String str, long j, SuspendContext continuation);

    DataStream observe(String str);

    DataStream observeSubscriptions();

    Object pruneUnsubscribed(SuspendContext continuation);

    Object setAutoDownload(String str, boolean z, SuspendContext continuation);

    Object setNotifications(String str, boolean z, SuspendContext continuation);

    /**
     * The speed is a boxed Float, so null can be passed.
     */
    Object setSpeedOverride(String str, Float f, SuspendContext continuation);

    Object setSubscribed(String str, boolean z, long j, SuspendContext continuation);

    Object subscriptions(SuspendContext continuation);

    Object upsert(PodcastEntity podcastEntity, SuspendContext continuation);
}
