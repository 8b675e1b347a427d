/*
 * Handles a failed Ad Manager native load started by showAd for a key containing "gs". It empties
 * secondaryNativeAd and sets secondaryAdStatus to 0, then calls retryLoad. retryLoad may switch
 * adKey once; otherwise displayAd shows what is loaded or hides the card.
 */
package app.ads.loader;

import android.app.Activity;

import androidx.cardview.widget.CardView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public final class SecondaryAdLoadFailListener extends AdListener {
    public final Activity activity;
    public final CardView cardView;

    public SecondaryAdLoadFailListener(Activity activity, CardView cardView) {
        this.activity = activity;
        this.cardView = cardView;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError adError) {
        NativeAdManager.secondaryNativeAd = null;
        NativeAdManager.secondaryAdStatus = 0;
        NativeAdManager.retryLoad(this.activity, this.cardView);
    }
}
