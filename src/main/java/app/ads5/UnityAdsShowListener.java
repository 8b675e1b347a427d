/*
 * Ends a Unity interstitial display: completion reports onAdDismissed and failure reports
 * onAdUnavailable, and both clear unityLoaded so the next Unity request in loadAd4 loads a fresh
 * ad; start and click events are ignored.
 */
package app.ads5;

import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

public final class UnityAdsShowListener implements IUnityAdsShowListener {

    @Override
    public void onUnityAdsShowFailure(String s, UnityAds.UnityAdsShowError unityAdsShowError, String s1) {
        InterstitialAdManager.unityLoaded = false;
        InterstitialAdManager.stateHandler.onAdUnavailable();
    }

    @Override
    public void onUnityAdsShowStart(String s) {
    }

    @Override
    public void onUnityAdsShowClick(String s) {
    }

    @Override
    public void onUnityAdsShowComplete(String s, UnityAds.UnityAdsShowCompletionState unityAdsShowCompletionState) {
        InterstitialAdManager.unityLoaded = false;
        InterstitialAdManager.stateHandler.onAdDismissed();
    }
}
