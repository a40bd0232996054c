/*
 * Declares the callbacks that the presenter and its consumers call on the screen: item updates by
 * index, navigation, share results, messages, interstitial display and loading indicator.
 */
package app.canvases

import com.google.android.gms.ads.interstitial.InterstitialAd
import net.garvalor.norlalia.common.model.application.DPDrawSize
import net.garvalor.norlalia.common.model.application.Draw
import upload.UploadWorkInfo

/** mvp view像 */
interface CanvasesView {
    fun onItemUpdated(itemIndex: Int, imagePath: String)
    fun onItemRenamed(itemIndex: Int, title: String)
    fun navigateToDraw(id: Int, drawSize: DPDrawSize)
    fun openDraw(draw: Draw)
    fun onShareResult(workInfo: UploadWorkInfo?)
    fun showMessage(message: String)
    fun showInterstitial(ad: InterstitialAd)
    fun showLoading()
    fun hideLoading()
}
