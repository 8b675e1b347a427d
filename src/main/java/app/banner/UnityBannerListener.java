package app.banner;

import android.app.Activity;

import com.velledor.Ads.AdsOther.AdsConstantClass;
import com.unity3d.services.banners.BannerErrorInfo;
import com.unity3d.services.banners.BannerView;

public final class UnityBannerListener implements BannerView.IListener {

  public final Activity activity;

  public UnityBannerListener(Activity activity) {
    this.activity = activity;
  }

  @Override
  public void onBannerLoaded(BannerView bannerAdView) {
    // The loaded view arrives with the callback, so none is held here. showBanner needs both the
    // view and the stateLoaded state.
    BannerAds.unityLoadState = AdsConstantClass.stateLoaded;
    BannerAds.unityBannerView = bannerAdView;
    BannerAds.showBanner(activity);
  }

  @Override
  public void onBannerClick(BannerView bannerAdView) {
  }

  @Override
  public void onBannerFailedToLoad(BannerView bannerAdView, BannerErrorInfo errorInfo) {
    // Clearing both keeps showBanner from attaching this view before the fallback runs.
    BannerAds.unityLoadState = 0;
    BannerAds.unityBannerView = null;
    BannerAds.loadNextProvider(activity);
  }

  @Override
  public void onBannerLeftApplication(BannerView bannerAdView) {
  }
}
