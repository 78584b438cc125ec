package unnamed;

import android.content.Context;
import android.os.Bundle;

import androidx.media3.exoplayer.ExoPlayer;

import java.util.concurrent.atomic.AtomicReference;

// Stand-in for the media session builder: its fields, which the service reads and writes directly.
public final class SessionBuilder {
    /** Display-derived bitmap size limits, computed once per process (API 29 only). */
    public static final AtomicReference<ImmutableIntList> bitmapSizeCache = new AtomicReference<>();
    public final Context context;
    public final ExoPlayer player;
    public SessionCallback callback;
    public boolean built;
    public BitmapLoader bitmapLoader;
    public Bundle tokenExtras = Bundle.EMPTY;
    public Bundle sessionExtras = Bundle.EMPTY;
    public ButtonList customLayout = ButtonList.EMPTY;
    public ButtonList mediaButtonPreferences = ButtonList.EMPTY;
    public ButtonList commandButtons = ButtonList.EMPTY;

    public SessionBuilder(Context context, ExoPlayer player) {
        this.context = context;
        this.player = player;
    }
}
