package unnamed;

import android.net.NetworkRequest;

import androidx.work.Constraints;
import androidx.work.NetworkType;

/** Stand-in for a work's constraints as the network tracker reads them, taken from the real androidx.work Constraints. */
public final class TrackerScope {
    public final NetworkType networkType;
    private final NetworkRequest networkRequest;

    public TrackerScope(Constraints constraints) {
        this.networkType = constraints.getRequiredNetworkType();
        this.networkRequest = constraints.getRequiredNetworkRequest();
    }

    /** The network request that the work asks for, or null. */
    public NetworkRequest network() {
        return networkRequest;
    }
}
