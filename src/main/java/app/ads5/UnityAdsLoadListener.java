/*
 * Reports the outcome of UnityAds.load to InterstitialAdManager: success marks the Unity ad as
 * loaded and calls showAd, and failure clears both flags and calls loadNextNetwork.
 */
package app.ads5;

import android.app.Activity;

import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.UnityAds;

public final class UnityAdsLoadListener implements IUnityAdsLoadListener {

    public final Activity activity;

    public UnityAdsLoadListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onUnityAdsAdLoaded(String s) {
        InterstitialAdManager.unityLoading = false;
        // showAd's Unity branch shows only when this flag is true.
        InterstitialAdManager.unityLoaded = true;
        InterstitialAdManager.showAd(activity);
    }

    @Override
    public void onUnityAdsFailedToLoad(String s, UnityAds.UnityAdsLoadError unityAdsLoadError, String s1) {
        InterstitialAdManager.unityLoading = false;
        InterstitialAdManager.unityLoaded = false;
        InterstitialAdManager.loadNextNetwork(activity);
    }
}
