/*
 * Load listener for Unity interstitial requests; both outcomes clear InterstitialAds.unityLoading,
 * and a failure also calls advance to try the next stage of the ad sequence.
 */
package app.ads3;

import android.app.Activity;

import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.UnityAds;

public final class UnityLoadListener implements IUnityAdsLoadListener {

    public final Activity activity;

    public UnityLoadListener(Activity activity){
        this.activity = activity;
    }

    @Override
    public void onUnityAdsAdLoaded(String placementId) {
        InterstitialAds.unityLoading = false;
    }

    @Override
    public void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error, String message) {
        InterstitialAds.unityLoading = false;
        InterstitialAds.advance(activity);
    }
}
