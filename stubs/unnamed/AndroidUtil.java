package unnamed;

import android.os.Handler;
import android.os.Looper;

// Stand-in for the media library's Android utilities.
public final class AndroidUtil {
    private AndroidUtil() {
    }

    /** The calling thread's looper, or the main one for a thread without. */
    public static Looper currentOrMainLooper() {
        Looper looper = Looper.myLooper();
        return looper != null ? looper : Looper.getMainLooper();
    }

    /** Runs the task now when already on the handler's thread, else posts it; false when the post failed. */
    public static boolean postOrRun(Handler handler, Runnable task) {
        if (handler.getLooper().isCurrentThread()) {
            task.run();
            return true;
        }
        return handler.post(task);
    }
}
