/*
 * Captures an analytics event time and a boolean, and when invoked with a listener forwards all
 * three to one of four static DefaultAnalyticsCollector methods, chosen by the stored kind byte.
 */
package unnamed;

import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;

public final class AnalyticsEventInvoker implements ActionConsumer {
    /**
     * Selects the target method: 0, 1 and 2 pick F, M and t0, and any other value falls through to
     * U.
     */
    public final byte kind;
    public final AnalyticsListener.EventTime eventTime;
    public final boolean value;

    @Override // unnamed.ActionConsumer
    public final void invoke(Object listener) {
        switch (this.kind) {
            case 0:
                // The listener arrives untyped through ActionConsumer and is cast to
                // AnalyticsListener, so any other object throws ClassCastException here.
                AnalyticsListener static_listener = (AnalyticsListener) listener;
                DefaultAnalyticsCollector.F(this.eventTime, this.value, static_listener);
                return;
            case 1:
                AnalyticsListener static_listener2 = (AnalyticsListener) listener;
                DefaultAnalyticsCollector.M(this.eventTime, this.value, static_listener2);
                return;
            case 2:
                AnalyticsListener static_listener3 = (AnalyticsListener) listener;
                DefaultAnalyticsCollector.t0(this.eventTime, this.value, static_listener3);
                return;
            default:
                AnalyticsListener static_listener4 = (AnalyticsListener) listener;
                DefaultAnalyticsCollector.U(this.eventTime, this.value, static_listener4);
                return;
        }
    }

    public AnalyticsEventInvoker(AnalyticsListener.EventTime eventTime, boolean value, byte kind) {
        this.kind = kind;
        this.eventTime = eventTime;
        this.value = value;
    }
}
