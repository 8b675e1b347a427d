/*
 * Records the outcome of Unity Ads initialisation in AdsConstantClass.unityInitialized: TRUE on
 * success and FALSE on failure. SplashWaitTimer does not wait for this flag.
 */
package app.ads7;

import com.velledor.Ads.AdsOther.AdsConstantClass;
import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.ads.UnityAds;

public final class UnityInitListener implements IUnityAdsInitializationListener {

    @Override
    public final void onInitializationComplete() { 
        AdsConstantClass.unityInitialized = Boolean.TRUE; 
    }

    @Override
    public final void onInitializationFailed(UnityAds.UnityAdsInitializationError error, String message) { 
        AdsConstantClass.unityInitialized = Boolean.FALSE; 
    }
}
