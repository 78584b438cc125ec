package androidx.media3.exoplayer.source.preload;

/** Stand-in for media3's DefaultPreloadManager: only its status and the checks that b and c call. */
public final class DefaultPreloadManager {
    private DefaultPreloadManager() {
    }

    /** How far an item is preloaded: a stage, and for a range stage the range's length in ms. */
    public static final class PreloadStatus {
        public static final int STAGE_SOURCE_PREPARED = 0;
        public static final int STAGE_TRACKS_SELECTED = 1;
        public final int stage;
        public final long value;

        public PreloadStatus(int stage, long value) {
            this.stage = stage;
            this.value = value;
        }
    }

    /** Checks of pre-caching: a status against the target status that a condition holds. */
    public static final class PreCacheHelperListener {
        private PreCacheHelperListener() {
        }

        // Reached the target's stage or gone past it
        public static boolean c(PreloadStatus target, PreloadStatus status) {
            return status.stage >= target.stage;
        }

        // Still short of the target's stage
        public static boolean a(PreloadStatus target, PreloadStatus status) {
            return status.stage < target.stage;
        }

        // Exactly at the target's stage
        public static boolean b(PreloadStatus target, PreloadStatus status) {
            return status.stage == target.stage;
        }
    }

    /** Checks of preloading a source: a status against a target status, or against a fixed stage. */
    public static final class PreloadMediaSourceControl {
        private PreloadMediaSourceControl() {
        }

        // Gone past the target's stage
        public static boolean c(PreloadStatus target, PreloadStatus status) {
            return status.stage > target.stage;
        }

        // Not past the target's stage
        public static boolean d(PreloadStatus target, PreloadStatus status) {
            return status.stage <= target.stage;
        }

        // At another stage than the target's
        public static boolean b(PreloadStatus target, PreloadStatus status) {
            return status.stage != target.stage;
        }

        // At the target's stage with at least the target's range
        public static boolean f(PreloadStatus target, PreloadStatus status) {
            return status.stage == target.stage && status.value >= target.value;
        }

        // Asks for more than a prepared source, so preloading goes on after preparing
        public static boolean g(PreloadStatus status) {
            return status.stage > PreloadStatus.STAGE_SOURCE_PREPARED;
        }

        // Asks for more than selected tracks, so preloading goes on to load
        public static boolean a(PreloadStatus status) {
            return status.stage > PreloadStatus.STAGE_TRACKS_SELECTED;
        }
    }
}
