/*
 * Mirrors an app-open ad's full-screen state into the manager's shared fields, so the manager can
 * tell when an ad is on screen.
 */
package app.ads.open

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import net.garvalor.norlalia.adsmanager.AdmobAppOpenManager

class AdmobAppOpenCallback(
  private val manager: AdmobAppOpenManager,
) : FullScreenContentCallback() {

  /**
   * A failed show changes neither field.
   */
  override fun onAdFailedToShowFullScreenContent(adError: AdError) {
    // Ignore.
  }

  override fun onAdShowedFullScreenContent() {
    manager.isShowingAd = true
  }

  override fun onAdDismissedFullScreenContent() {
    manager.appOpenAd = null
    manager.isShowingAd = false

    manager.loadAd()
  }
}
