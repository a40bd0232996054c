/*
 * Keeps one interstitial ad preloaded. A load starts on create and again each time an ad is
 * dismissed, and an optional AdListener is told when the ad closes.
 */
package net.garvalor.norlalia.activity;

import android.os.Bundle;
import androidx.annotation.Nullable;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import net.garvalor.norlalia.activities.BaseActivity;

public class InterstitialAdsActivity extends BaseActivity {

  /**
   * Null while a load is pending or has not succeeded; callers read it through
   * interstitialAdsIsLoaded().
   */
  private InterstitialAd interstitialAds;
  private AdListener adListener;

  public void setAdListener(AdListener adListener) {
    this.adListener = adListener;
  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    requestNewInterstitial();
  }

  /**
   * After dismissal, the next ad is requested before the listener is notified, so a new load is
   * already under way.
   */
  private final FullScreenContentCallback fullScreenContentCallback = new FullScreenContentCallback() {
      @Override
      public void onAdDismissedFullScreenContent() {
        requestNewInterstitial();

        if (adListener != null) {
          adListener.onAdClosed();
        }
      }
  };

  private void requestNewInterstitial() {
    AdRequest adRequest = new AdRequest.Builder().build();
    // Cleared first so interstitialAdsIsLoaded() reports false until the new ad arrives.
    interstitialAds = null;
    InterstitialAd.load(this, "YOUR_INTERSTITIAL_AD_UNIT_ID", adRequest, new InterstitialAdLoadCallback() {
      @Override
      public void onAdLoaded(InterstitialAd ad) {
        ad.setFullScreenContentCallback(fullScreenContentCallback);
        interstitialAds = ad;
      }
    });
  }

  public boolean interstitialAdsIsLoaded() {
    return interstitialAds != null;
  }

  /**
   * Requires interstitialAdsIsLoaded() to be true; with no loaded ad the field is null.
   */
  public void showInterstitialAds() {
    interstitialAds.show(this);
  }
}
