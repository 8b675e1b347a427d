package app.ads7;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.velledor.Ads.AdsOther.AdsConstantClass;

public final class GoogleAdsInitListener implements OnInitializationCompleteListener {

    @Override
    public final void onInitializationComplete(InitializationStatus initializationStatus) { 
        // SplashWaitTimer waits for this flag together with appLovinInitialized before ending the
        // splash early.
        AdsConstantClass.googleAdsInitialized = Boolean.TRUE; 
    }
}
