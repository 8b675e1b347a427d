package app.ads7;

import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.velledor.Ads.AdsOther.AdsConstantClass;

public final class AppLovinInitListener implements AppLovinSdk.SdkInitializationListener {

    @Override
    public final void onSdkInitialized(AppLovinSdkConfiguration config) {
        // SplashWaitTimer waits for this flag, alongside googleAdsInitialized, before ending the splash
        // early.
        AdsConstantClass.appLovinInitialized = Boolean.TRUE;
    }
}
