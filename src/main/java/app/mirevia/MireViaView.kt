/*
 * Declares the gallery-screen callbacks that the section composables and consumers call. The shown
 * callers reach it through a nullable view reference, so their calls do nothing while no view is
 * attached.
 */
package app.mirevia

import com.google.android.gms.ads.interstitial.InterstitialAd
import net.garvalor.norlalia.common.model.api.event.tortanor.NorlaliaOdai
import net.garvalor.norlalia.common.model.api.event.tortanor.NorlaliaTortaNor
import net.garvalor.norlalia.common.model.application.DPDrawSize
import net.garvalor.norlalia.common.model.application.Draw
import upload.UploadWorkInfo

/**
 * What MireViaPresenter and its handlers ask of the gallery screen; DrawListFragment implements it.
 */
interface MireViaView {
    fun onLoadMore()
    /**
     * The animation row passes an animation's id here to open the GIF size dialog, so the id is
     * not always a canvas id.
     */
    fun exportCanvas(id: Int, drawSize: DPDrawSize)
    fun exportAnimation(animationId: Int, drawSize: DPDrawSize)
    /**
     * The animation row passes its item's title, or an empty string when that LiveData value is
     * null.
     */
    fun showDeleteAnimationDialog(animationId: Int, title: String)
    fun showDeleteCanvasDialog(canvasId: Int, title: String)
    fun renameCanvas(canvasId: Int, title: String)
    fun showRenameCanvasDialog(canvasId: Int, title: String)
    fun closeParentFlow()
    fun startUpload(uploadWorkInfo: UploadWorkInfo)
    /**
     * UploadWorkInfoConsumer calls this with the result of an animation's post, cast to
     * UploadWorkInfo.
     */
    fun openUpload(uploadWorkInfo: UploadWorkInfo)
    fun openNewDraw()
    fun openAnimation(animation: Draw)
    fun openConvertDraw()
    fun openMireVia()
    fun openOdaiDetail(odai: NorlaliaOdai)
    fun openTortaNor(tortaNor: NorlaliaTortaNor)
    fun showPastEvents()
    fun showInterstitialAd(interstitialAd: InterstitialAd)
    fun pickImage()
    fun requestStoragePermission()
    fun showMessage(message: String)
}
