package app.ads4;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class AdManagerFullScreenCallback extends FullScreenContentCallback {

    @Override
    public void onAdDismissedFullScreenContent() {
        super.onAdDismissedFullScreenContent();
        // The spent ad is cleared before the chain is notified. Because loadAd2 requests a new ad
        // only when this reference is null, a load started from onAdDismissed will not reshow it.
        InterstitialAdController.adManagerInterstitial = null;
        InterstitialAdController.adChain.onAdDismissed();
    }
    @Override
    public void onAdFailedToShowFullScreenContent(AdError error) {
        super.onAdFailedToShowFullScreenContent(error);
        // The reference is dropped without advancing the sequence; the chain alone decides what
        // happens next.
        InterstitialAdController.adManagerInterstitial = null;
        InterstitialAdController.adChain.onAdUnavailable();
    }
    @Override
    public void onAdShowedFullScreenContent() {
        // The reference is kept while the ad is on screen; dismissal or a show failure clears it.
        super.onAdShowedFullScreenContent();
    }
}
