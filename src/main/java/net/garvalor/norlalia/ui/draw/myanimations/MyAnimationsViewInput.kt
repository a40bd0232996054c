/*
 * Callbacks the presenter uses for navigation, dialogs, the permission request, messages and
 * showing an ad; it calls them only through a nullable reference after detach.
 */
package net.garvalor.norlalia.ui.draw.myanimations

import com.google.android.gms.ads.interstitial.InterstitialAd
import net.garvalor.norlalia.model.UploadWorkInfo
import net.garvalor.norlalia.ui.draw.drawcommon.Draw

interface MyAnimationsViewInput {

    fun showInterstitialAds(interstitialAd: InterstitialAd)

    fun showDraw(draw: Draw)

    fun showPostWork(uploadWorkInfo: UploadWorkInfo)

    fun showChangeTitleDialog(animationId: Int, beforeTitle: String)

    /**
     * The two arrays are parallel: scaleTexts[i] is the label for scales[i].
     */
    fun showSelectScaleDialog(animationId: Int, scaleTexts: Array<CharSequence>, scales: IntArray)

    fun showDeleteAnimationConfirmation(canvasTitle: String, canvasId: Int)

    fun showMessage(message: String)

    fun showSaveRequestPermission()
}
