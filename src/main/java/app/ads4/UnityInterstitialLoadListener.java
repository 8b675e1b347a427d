/*
 * Receives Unity interstitial load results for InterstitialAds. Success clears unityLoading and
 * sets unityReady; failure clears both and advances the fallback stage.
 */
package app.ads4;

import android.app.Activity;

import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.UnityAds;

public final class UnityInterstitialLoadListener
        implements IUnityAdsLoadListener {

    public final Activity activity;

    public UnityInterstitialLoadListener(Activity activity) {this.activity = activity;}

    @Override
    public void onUnityAdsAdLoaded(String s) {
        InterstitialAds.unityLoading = false;
        InterstitialAds.unityReady = true;
    }

    @Override
    public void onUnityAdsFailedToLoad(String s, UnityAds.UnityAdsLoadError unityAdsLoadError, String s1) {
        InterstitialAds.unityLoading = false;
        InterstitialAds.unityReady = false;
        // unityLoading is cleared first, because loadAd3 starts a Unity load only while that flag
        // is false.
        InterstitialAds.advanceAdStage(activity);
    }

}
