/*
 * Network constraint controller for scheduled work. It reports whether a work item's constraints
 * involve the network and exposes tracking as a channel flow built around the given scope. It
 * treats a constrained-now query on network work as a call that must not happen.
 */
package unnamed;

import android.net.ConnectivityManager;

import androidx.work.NetworkType;

public final class ConstraintTracker implements ConstraintController {
    public final ConnectivityManager connectivityManager;

    public ConstraintTracker(ConnectivityManager connectivityManager) {
        this.connectivityManager = connectivityManager;
    }

    @Override // unnamed.ConstraintController
    public final boolean isCurrentlyConstrained(NetworkState output) {
        if (!hasNetworkConstraint(output)) {
            return false;
        }
        // Reached only when the item has a network constraint. In that case Assert.fail is called
        // and false is returned.
        Assert.fail("isCurrentlyConstrained() must never be called onNetworkRequestConstraintController. isCurrentlyConstrained() is called only on older platforms where NetworkRequest isn't supported");
        return false;
    }

    @Override // unnamed.ConstraintController
    public final ChannelFlow track(TrackerScope trackerScope) {
        trackerScope.getClass();
        TrackerFlow trackerFlow = new TrackerFlow(trackerScope, this, null, (byte) 18);
        OverflowPolicy overflowPolicy = OverflowPolicy.SUSPEND;
        EmptyRunContext context = EmptyRunContext.INSTANCE;
        return new ChannelFlow(trackerFlow, context, -2, overflowPolicy);
    }

    @Override // unnamed.ConstraintController
    public final boolean hasNetworkConstraint(NetworkState networkState) {
        networkState.getClass();
        // True when a specific network request is set, or when the network type is anything other
        // than NOT_REQUIRED.
        return networkState.constraints.network() != null || networkState.constraints.networkType != NetworkType.NOT_REQUIRED;
    }
}
