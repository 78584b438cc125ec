package unnamed;

import android.content.ComponentName;
import android.content.Context;

// Stand-in for the media session token: it names the service whose session a controller reaches.
public final class SessionTokenRef {
    public final ComponentName componentName;
    public final Impl impl = new Impl();

    public SessionTokenRef(Context context, ComponentName componentName) {
        this.componentName = componentName;
    }

    public static final class Impl {
        /** A token of a session service's component reaches the service's own session, never a legacy one. */
        public boolean isLegacySession() {
            return false;
        }
    }
}
