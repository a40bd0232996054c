/*
 * Callbacks the presenter uses to drive its screen: closing it, showing messages, opening the draw
 * picker and the update confirmation, and displaying an interstitial ad.
 */
package net.garvalor.norlalia.ui.work.edit

import com.google.android.gms.ads.interstitial.InterstitialAd
import net.garvalor.norlalia.ui.draw.drawcommon.Draw
import net.garvalor.norlalia.ui.draw.drawcommon.DrawType

interface EditWorkViewInput {
    fun finish()
    fun showMessage(message: String)
    fun showCanvasImageSelect(drawType: DrawType, remainingWorkUploadCount: Int)
    fun showUpdateImageConfirmation(remainingWorkUploadCount: Int, draw: Draw)
    fun showInterstitialAds(interstitialAd: InterstitialAd)
}
