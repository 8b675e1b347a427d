/*
 * Handles the end of a Unity interstitial show for InterstitialAds. Completion and failure both
 * clear unityReady, report to adState and call startAdSequence, so a new sequence begins if online
 * and allowed by the config.
 */
package app.ads4;

import android.app.Activity;

import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

public final class UnityInterstitialShowListener
        implements IUnityAdsShowListener {

    public final Activity activity;
    public UnityInterstitialShowListener(Activity activity) {this.activity = activity;}

    @Override
    public void onUnityAdsShowClick(String s) {
    }

    @Override
    public void onUnityAdsShowComplete(String s, UnityAds.UnityAdsShowCompletionState unityAdsShowCompletionState) {
        InterstitialAds.unityReady = false;
        // Every completion state, including a skipped show, is reported as a dismissal.
        InterstitialAds.adState.onAdDismissed();
        InterstitialAds.startAdSequence(activity);
    }

    @Override
    public void onUnityAdsShowFailure(String s, UnityAds.UnityAdsShowError unityAdsShowError, String s1) {
        InterstitialAds.unityReady = false;
        InterstitialAds.adState.onAdUnavailable();
        InterstitialAds.startAdSequence(activity);
    }
    @Override
    public void onUnityAdsShowStart(String s) {
    }
}
