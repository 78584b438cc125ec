package androidx.media3.exoplayer.source.preload;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.ExecutorService;

import unnamed.DownloadEvent;
import unnamed.Receiver;

/** Stand-in for media3's PreCacheHelper: its download callback, listeners, tasks and executor. */
public final class PreCacheHelper {
    private PreCacheHelper() {
    }

    /** What a pre-cache tells about its task. */
    public interface Listener {
        void onPrepared(Task task);

        void onPreCacheProgress(DownloadEvent event);

        void onPreCacheCompleted(Task task);

        void onPrepareError(IOException error);

        void onDownloadError(IOException error);
    }

    /** One item being pre-cached; no caller reads into it. */
    public static final class Task {
    }

    /** Hands a download's events to each listener; b, c and f run later on the listeners' thread. */
    public static final class DownloadCallback {
        public final List<Listener> listeners;

        public DownloadCallback(List<Listener> listeners) {
            this.listeners = listeners;
        }

        public static void a(DownloadCallback callback, DownloadEvent event, Listener listener) {
            listener.onPreCacheProgress(event);
        }

        public static void h(DownloadCallback callback, Task task, Listener listener) {
            listener.onPrepared(task);
        }

        public static void e(DownloadCallback callback, IOException error, Listener listener) {
            listener.onPrepareError(error);
        }

        public static void d(DownloadCallback callback, IOException error, Listener listener) {
            listener.onDownloadError(error);
        }

        public static void b(DownloadCallback callback, Receiver receiver) {
            for (Listener listener : callback.listeners) {
                receiver.accept(listener);
            }
        }

        public static void f(DownloadCallback callback, Task task) {
            b(callback, new e(callback, task, (byte) 1));
        }

        public static void c(DownloadCallback callback, Task task) {
            b(callback, listener -> ((Listener) listener).onPreCacheCompleted(task));
        }
    }

    /** An executor released in two steps: b queues the release behind the work already given, a shuts it down. */
    public static final class ReleasableExecutorSupplier {
        public final ExecutorService executor;

        public ReleasableExecutorSupplier(ExecutorService executor) {
            this.executor = executor;
        }

        public static void b(ReleasableExecutorSupplier supplier) {
            supplier.executor.execute(new i(supplier, (byte) 1));
        }

        public static void a(ReleasableExecutorSupplier supplier) {
            supplier.executor.shutdown();
        }
    }
}
