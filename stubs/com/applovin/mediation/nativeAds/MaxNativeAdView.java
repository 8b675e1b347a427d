// Stand-in for the AppLovin MAX SDK (not the real SDK).
package com.applovin.mediation.nativeAds;

import android.content.Context;
import com.applovin.mediation.ads.MaxAdView;

/** Only tested with instanceof on a MaxAdView by the app, so it is one. */
public class MaxNativeAdView extends MaxAdView {
    public MaxNativeAdView(String adUnitId, Context context) {
        super(adUnitId, context);
    }
}
