package app.callback;

/**
 * State of the native ad of a list row: loading started, ad ready, or no ad.
 */
public interface AdStateListener {

    void onPrimaryAdLoaded();

    void onNativeAdLoaded();

    void onAdsReset();
}
