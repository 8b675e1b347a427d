package app.base;

/**
 * An ad slot's type and placement; subclasses add their own settings.
 */
public abstract class SlotBase {
    public final int    adType;
    public final String placementId;

    protected SlotBase(int adType, String placementId) {
        this.adType      = adType;
        this.placementId = placementId;
    }
}
