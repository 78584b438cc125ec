package unnamed;

import android.content.Context;
import android.os.Bundle;

import java.util.HashMap;

// Stand-in for the media session: an in-process registry entry that a controller of the same process finds.
public final class Session {
    public static final Object LOCK = new Object();
    /** Sessions by id (the id is the service's class name: one session per service). Guarded by LOCK. */
    public static final HashMap<String, Session> SESSIONS = new HashMap<>();
    /** The service that owns the session. */
    public final Context context;
    public final SessionCallback callback;
    public final Impl impl;

    public Session(Context context, SessionPlayer player, ButtonList customLayout, ButtonList mediaButtonPreferences, ButtonList commandButtons, SessionCallback callback, Bundle sessionExtras, Bundle tokenExtras, BitmapLoader bitmapLoader) {
        this.context = context;
        this.callback = callback;
        this.impl = new Impl(context.getClass().getName(), player);
        synchronized (LOCK) {
            // A newer session of the same service replaces one that was never released.
            SESSIONS.put(impl.id, this);
        }
    }

    public SessionPlayer getPlayer() {
        return impl.player;
    }

    public static final class Impl {
        public final String id;
        final SessionPlayer player;
        /** Controllers stop using a released session. */
        public volatile boolean released;

        Impl(String id, SessionPlayer player) {
            this.id = id;
            this.player = player;
        }

        public void release() {
            released = true;
        }
    }
}
