/*
 * Receives Unity load results for InterstitialAdController rather than InterstitialAds. On success
 * it clears unityLoading, sets unityReady and calls showAd at once. On failure it clears both
 * flags and calls advanceSequence.
 */
package app.ads4;

import android.app.Activity;

import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.UnityAds;

public final class UnityLoadCallback implements IUnityAdsLoadListener {

    public final Activity activity;

    public UnityLoadCallback(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onUnityAdsAdLoaded(String s) {
        InterstitialAdController.unityLoading = false;
        InterstitialAdController.unityReady = true;
        // The ready flag is set before showAd is called, so showAd already sees the loaded state.
        InterstitialAdController.showAd(activity);
    }

    @Override
    public void onUnityAdsFailedToLoad(String s, UnityAds.UnityAdsLoadError unityAdsLoadError, String s1) {
        InterstitialAdController.unityLoading = false;
        InterstitialAdController.unityReady = false;
        InterstitialAdController.advanceSequence(activity);
    }
}
