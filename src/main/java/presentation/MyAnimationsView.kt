/*
 * Defines the screen callbacks that the view model and its consumers call through a nullable
 * reference; every method is a one-way request with no return value.
 */
package presentation

import com.google.android.gms.ads.interstitial.InterstitialAd
import net.garvalor.norlalia.common.model.application.DPDrawSize
import net.garvalor.norlalia.common.model.application.Draw
import upload.UploadWorkInfo

/**
 * What MyAnimationsViewModel and its consumers ask of the my-animations screen; MyAnimationsActivity
 * implements it.
 */
interface MyAnimationsView {
    fun openNewDraw()
    fun requestStoragePermission()
    fun openUpload(uploadWorkInfo: UploadWorkInfo)
    fun showInterstitialAd(ad: InterstitialAd)
    fun openDraw(draw: Draw)
    fun showMessage(message: String)
    fun showRenameDialog(id: Int, title: String)
    fun showDeleteConfirmation(id: Int, title: String)
    fun showSaveSizeDialog(id: Int, drawSize: DPDrawSize)
}
