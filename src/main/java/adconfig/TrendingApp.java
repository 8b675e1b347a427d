package adconfig;

/**
 * One Trending_Apps entry. The dialog and lists read appIcon as iconPath, appDescription as
 * description and appId as packageName; AdsConfigManager sets both names.
 */
public final class TrendingApp {
    public String appId;
    public String appName;
    public String appIcon;
    public String appDescription;
    public String iconPath;
    public String description;
    public String packageName;
}
