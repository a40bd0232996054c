/*
 * Defines the calls a gallery screen must accept so that another object can drive it. These calls
 * open detail, drawing, upload and library views, show dialogs for size, scale, title changes and
 * delete confirmations, and show messages, interstitial ads and permission requests. Ids and
 * titles are passed in, so the implementer needs no lookup of its own.
 */
package net.garvalor.norlalia.ui.draw.mygallery

import com.google.android.gms.ads.interstitial.InterstitialAd
import net.garvalor.norlalia.model.UploadWorkInfo
import net.garvalor.norlalia.model.api.Odai
import net.garvalor.norlalia.model.api.TortaNor
import net.garvalor.norlalia.ui.draw.drawcommon.Draw

interface MyGalleryViewInput {
    /**
     * uploadWorkInfo is nullable, so an implementation must handle a call that carries no work
     * info.
     */
    fun showPostWork(uploadWorkInfo: UploadWorkInfo?)
    fun showInterstitialAds(interstitialAd: InterstitialAd)
    fun showMireViaView()
    fun showMyAnimationsView()
    fun showPastTortaNor()
    fun showOdaiDetail(odai: Odai)
    fun showTortaNorDetail(tortaNor: TortaNor)
    fun showDeviceGallery()
    /**
     * As with showPostWork, a null uploadWorkInfo has to be handled.
     */
    fun showUploadWork(uploadWorkInfo: UploadWorkInfo?)
    fun showMessage(message: String)
    fun showDraw(draw: Draw)
    fun showSelectCanvasSizeDialog(tag: String = "")
    fun showSelectAnimationSizeDialog(tag: String = "")
    fun showSaveRequestPermission()
    fun showDeleteAnimationConfirmation(title: String, animationId: Int)
    fun showDeleteCanvasConfirmation(title: String, canvasId: Int)
    fun showChangeAnimationTitleDialog(animationId: Int, title: String)
    fun showChangeCanvasTitleDialog(canvasId: Int, title: String)
    fun showSelectCanvasScaleDialog(canvasId: Int, titles: Array<CharSequence>, scales: IntArray)
    fun showSelectAnimationScaleDialog(
        animationId: Int,
        titles: Array<CharSequence>,
        scales: IntArray
    )
}
