package app.ads4;

import com.velledor.Ads.AdsOther.AdsConstantClass;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;
import adcallback.AdActionCallback;

/**
 * Forwards Unity show results to InterstitialAdController.adChain. adChain must be set before an
 * ad is shown, because completion and failure call it directly.
 */
public final class UnityShowListener implements IUnityAdsShowListener {
    public UnityShowListener() {
    }

    @Override
    public void onUnityAdsShowClick(String s) {
        String tag = AdsConstantClass.adAppId;
        AdActionCallback callback = InterstitialAdController.adChain;
    }

    @Override
    public void onUnityAdsShowComplete(String s, UnityAds.UnityAdsShowCompletionState unityAdsShowCompletionState) {
        String tag = AdsConstantClass.adAppId;
        // Completion and failure both clear unityReady, so a Unity ad that has been shown is never
        // treated as ready again.
        InterstitialAdController.unityReady = false;
        InterstitialAdController.adChain.onAdDismissed();
    }

    @Override
    public void onUnityAdsShowFailure(String s, UnityAds.UnityAdsShowError unityAdsShowError, String s1) {
        String tag = AdsConstantClass.adAppId;
        InterstitialAdController.unityReady = false;
        InterstitialAdController.adChain.onAdUnavailable();
    }
    @Override
    public void onUnityAdsShowStart(String s) {
        String tag = AdsConstantClass.adAppId;
        AdActionCallback callback = InterstitialAdController.adChain;
    }
}
