/*
 * Declares the display callbacks an implementing screen provides: it shows drawings, posted work,
 * messages, interstitial ads, user events and tag search results, asks for save permission, and
 * opens the canvas size, scale, rename and delete dialogs.
 */
package net.garvalor.norlalia.ui.draw.mycanvas

import com.google.android.gms.ads.interstitial.InterstitialAd
import net.garvalor.norlalia.model.UploadWorkInfo
import net.garvalor.norlalia.model.api.NorlaliaUserEvent
import net.garvalor.norlalia.ui.draw.drawcommon.Draw

interface MireViaViewInput {
    fun showDraw(draw: Draw)
    fun showPostWork(uploadWorkInfo: UploadWorkInfo)
    fun showMessage(message: String)
    fun showInterstitialAds(interstitialAd: InterstitialAd)
    fun showUserEvent(userEvent: NorlaliaUserEvent)
    fun showSearchResultTag(tag: String)
    fun showSaveRequestPermission()
    fun showSearchNetaView()
    /**
     * The empty default lets callers open the size dialog without passing a tag.
     */
    fun showSelectCanvasSizeDialog(tag: String = "")
    fun showSelectScaleDialog(canvasId: Int, titles: Array<CharSequence>, scales: IntArray)
    fun showChangeTitleDialog(canvasId: Int, title: String)
    /**
     * Takes title before canvasId, the reverse of showChangeTitleDialog, so positional callers
     * must keep the order straight.
     */
    fun showDeleteCanvasConfirmation(title: String, canvasId: Int)
}
