/*
 * Handles the end of a Unity show for InterstitialAdController. Completion and failure clear
 * unityReady and report to adChain only. Unlike UnityInterstitialShowListener, nothing here starts
 * a new load.
 */
package app.ads4;

import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

public final class UnityShowListener implements IUnityAdsShowListener {
    public UnityShowListener() {
    }

    @Override
    public void onUnityAdsShowClick(String s) {
    }

    @Override
    public void onUnityAdsShowComplete(String s, UnityAds.UnityAdsShowCompletionState unityAdsShowCompletionState) {
        InterstitialAdController.unityReady = false;
        // Any completion state, skipped or finished, counts as a dismissal.
        InterstitialAdController.adChain.onAdDismissed();
    }

    @Override
    public void onUnityAdsShowFailure(String s, UnityAds.UnityAdsShowError unityAdsShowError, String s1) {
        InterstitialAdController.unityReady = false;
        InterstitialAdController.adChain.onAdUnavailable();
    }
    @Override
    public void onUnityAdsShowStart(String s) {
    }
}
