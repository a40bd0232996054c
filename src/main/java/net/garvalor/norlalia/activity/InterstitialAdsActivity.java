package net.garvalor.norlalia.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Base activity that keeps one interstitial ad loading; subclasses show it through
 * showInterstitialAds.
 */
public class InterstitialAdsActivity extends BaseActivity {

  private InterstitialAd interstitialAds;
  private AdListener adListener;

  public void setAdListener(AdListener adListener) {
    this.adListener = adListener;
  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    interstitialAds = new InterstitialAd(this);
    interstitialAds.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");
    interstitialAds.setAdListener(new AdListener() {
      @Override
      public void onAdClosed() {
        // Starts loading the next ad as soon as one closes, then forwards the close to the
        // optional listener set by setAdListener.
        requestNewInterstitial();

        if (adListener != null) {
          adListener.onAdClosed();
        }
      }
    });
    requestNewInterstitial();
  }

  private void requestNewInterstitial() {
    AdRequest adRequest = new AdRequest.Builder().build();
    interstitialAds.loadAd(adRequest);
  }

  /**
   * Lets callers check readiness before calling showInterstitialAds.
   */
  public boolean interstitialAdsIsLoaded() {
    return interstitialAds.isLoaded();
  }

  public void showInterstitialAds() {
    interstitialAds.show();
  }
}
