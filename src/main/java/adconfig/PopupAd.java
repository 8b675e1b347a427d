package adconfig;

/**
 * One Popup_Ads entry, same fields as a trending app.
 */
public final class PopupAd {
    public String appId;
    public String appName;
    public String appIcon;
    public String appDescription;
}
