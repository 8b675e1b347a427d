/*
 * Slot settings: SlotBase receives the ad type and placement id, and this class adds a priority, a
 * retry count and an expiry held as a long in milliseconds.
 */
package app.model;

import app.base.SlotBase;

public final class SlotConfig extends SlotBase {
    public final int  priority;
    public final int  retryCount;
    public final long expiryMillis;

    public SlotConfig(int adType, String placementId, int priority, int retryCount, long expiryMillis) {
        super(adType, placementId);
        this.priority     = priority;
        this.retryCount   = retryCount;
        this.expiryMillis = expiryMillis;
    }
}
