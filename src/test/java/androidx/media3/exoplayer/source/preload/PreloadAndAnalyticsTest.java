/*
 * Tests small runnable and callback holders by what they leave in one shared log. Proxies stand in
 * for listener interfaces and record each call's method name and then its arguments. One test
 * turns nine conditions checked against four preload statuses into a string of digits. The other
 * two compare the whole recorded call sequence, so both which methods run and their order are
 * checked.
 */
package androidx.media3.exoplayer.source.preload;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.source.MediaPeriod;
import androidx.media3.exoplayer.source.preload.DefaultPreloadManager.PreloadStatus;
import java.io.IOException;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.*;
import org.junit.Test;
import unnamed.AnalyticsEventInvoker;
import unnamed.Condition;
import unnamed.DownloadEvent;

public class PreloadAndAnalyticsTest {
    /**
     * JUnit makes a new instance for each test method, so each test starts with an empty log.
     */
    private final List<Object> log = new ArrayList<>();

    // logs "name.method", then the arguments
    private <T> T recorder(Class<T> type, String name) {
        // Each proxied call adds "name.method" and then each argument as its own entry, so a call
        // with one argument adds two entries; the arguments are added only after the name, because
        // ArrayList.add returns true.
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type},
                (proxy, method, args) -> log.add(name + "." + method.getName()) && log.addAll(asList(args))));
    }

    @Test
    public void conditionsCompareStages() {
        List<Condition> conditions = new ArrayList<>(asList(new c((byte) 0), new c((byte) 7)));
        // Seven more conditions share the target status at stage 1 with value 500 and differ only
        // in the byte.
        for (byte s : new byte[]{0, 1, 2, 3, 4, 5, 9}) conditions.add(new b(new PreloadStatus(1, 500), s));
        StringBuilder out = new StringBuilder();
        for (Condition condition : conditions) {
            // before the target stage, at it with more and with less range, after it
            for (PreloadStatus status : asList(new PreloadStatus(0, 0), new PreloadStatus(1, 800), new PreloadStatus(1, 100), new PreloadStatus(2, 0))) {
                // Each condition writes four digits, one per status in the listed order, so the
                // expected string has nine groups of four.
                out.append(condition.apply(status) ? '1' : '0');
            }
        }
        // c's 0 and 7 (unknown), then b's 0 to 5 and 9 (unknown)
        assertEquals("0111 0001 0111 1000 0110 0001 1110 1001 0100".replace(" ", ""), out.toString());
    }

    @Test
    public void downloadEventsReachEachListener() {
        PreCacheHelper.DownloadCallback callback = new PreCacheHelper.DownloadCallback(
                asList(recorder(PreCacheHelper.Listener.class, "A"), recorder(PreCacheHelper.Listener.class, "B")));
        PreCacheHelper.Task task = new PreCacheHelper.Task();
        DownloadEvent event = new DownloadEvent();
        IOException error = new IOException();
        new f(callback, task, (byte) 0).run();
        new f(callback, task, (byte) 1).run();
        for (Object receiver : asList(new e(callback, event, (byte) 0), new g(callback, error, (byte) 0), new g(callback, error, (byte) 1))) {
            new f(callback, receiver, (byte) 2).run();
        }
        // Each event appears for listener A and then for B, so events reach the listeners in list
        // order.
        assertEquals(asList("A.onPrepared", task, "B.onPrepared", task, "A.onPreCacheCompleted", task, "B.onPreCacheCompleted", task,
                "A.onPreCacheProgress", event, "B.onPreCacheProgress", event,
                "A.onPrepareError", error, "B.onPrepareError", error, "A.onDownloadError", error, "B.onDownloadError", error), log);
    }

    @Test
    public void periodAnalyticsAndReleaseReachTheirTargets() throws Exception {
        MediaPeriod period = new MediaPeriod() { };
        PreloadMediaSource.PreloadMediaPeriodCallback callback =
                new PreloadMediaSource.PreloadMediaPeriodCallback(recorder(MediaPeriod.Callback.class, "p"));
        new k(callback, period, (byte) 0).run();
        new k(callback, period, (byte) 4).run();
        AnalyticsListener.EventTime time = new AnalyticsListener.EventTime();
        for (byte kind = 0; kind < 5; kind++) {
            // Kinds 0 to 4 pass true, false, true, false, true as the flag, and the expected log
            // shows each flag after its event time.
            new AnalyticsEventInvoker(time, kind % 2 == 0, kind).invoke(recorder(AnalyticsListener.class, "a"));
        }
        // The release waits for the work already given
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(() -> log.add("work"));
        new i(new PreCacheHelper.ReleasableExecutorSupplier(executor), (byte) 0).run();
        // This passes only if the executor has been shut down and its queued task has finished
        // within five seconds.
        assertTrue(executor.awaitTermination(5, TimeUnit.SECONDS));
        assertEquals(asList("p.onPrepared", period, "p.onContinueLoadingRequested", period, "a.onIsLoadingChanged", time, true,
                "a.onIsPlayingChanged", time, false, "a.onSkipSilenceEnabledChanged", time, true,
                "a.onShuffleModeChanged", time, false, "a.onShuffleModeChanged", time, true, "work"), log);
    }
}
