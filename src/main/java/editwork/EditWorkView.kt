package editwork

import com.google.android.gms.ads.interstitial.InterstitialAd as a_2
import net.garvalor.norlalia.common.model.application.DrawType

/**
 * Reached through the presenter's nullable view, so any call is skipped while it is null.
 */
interface EditWorkView {
    fun showProgress()
    fun showMessage(message: String)
    fun showSaved()
    fun showInterstitialAd(interstitialAd: a_2)
    fun finish()
    fun openDraw(drawType: DrawType)
    fun showRetry()
}
