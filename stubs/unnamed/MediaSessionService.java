package unnamed;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

// Stand-in for the media session service: controllers find its session in-process, so nothing binds.
public abstract class MediaSessionService extends Service {
    public abstract Session onGetSession(ControllerInfo controllerInfo);

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
