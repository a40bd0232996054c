/*
 * Operations the edit-work consumers call on the screen, which the presenter holds as a nullable
 * reference.
 */
package editwork

import com.google.android.gms.ads.interstitial.InterstitialAd
import net.garvalor.norlalia.common.model.application.DrawType

interface EditWorkView {
    fun showProgress()
    fun showMessage(message: String)
    fun showSaved()
    fun showInterstitialAd(interstitialAd: InterstitialAd)
    fun finish()
    fun openDraw(drawType: DrawType)
    fun showRetry()
}
