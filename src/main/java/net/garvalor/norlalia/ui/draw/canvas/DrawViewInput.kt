/*
 * Lists the commands a draw screen exposes to whatever drives it. These include closing with a
 * result, messages and dialogs, palette and timeline scrolling, menus, zoom reset, sharing an
 * exported file, opening a posted work and showing an interstitial ad. The interface holds no
 * state, and each call asks the implementer for one UI action.
 */
package net.garvalor.norlalia.ui.draw.canvas

import android.net.Uri
import android.view.View
import com.google.android.gms.ads.interstitial.InterstitialAd
import net.garvalor.norlalia.model.UploadWorkInfo
import net.garvalor.norlalia.ui.draw.create.SelectDrawSizeParam

interface DrawViewInput {

  fun setResultOk()

  /**
   * Closes the screen; an Activity implements it with its own finish().
   */
  fun finish()

  fun hideKeyboard()

  fun showMessage(message: String)

  fun showMessageDialog(title: String, message: String, okText: String)

  fun scrollPaletteViewToTargetColor(position: Int)

  fun animationCellToScrollCenter(activeFrameIndex: Int)

  fun showPaletteMenu(itemView: View)

  fun showDrawMenu(anchorView: View)

  fun resetZoomRate()

  fun showSetting()

  fun showTimeline()

  fun showLayers()

  fun showSelectDrawResizeDialog(param: SelectDrawSizeParam)

  fun showDrawHelp()

  fun showWelcomeMessageDialog()

  fun showDrawModeV3Message()

  fun showReleaseNoteDialog()

  fun showSaveScaleDialog(titles: Array<CharSequence>, scales: IntArray)

  fun showShareScaleDialog(titles: Array<CharSequence>, scales: IntArray)

  fun showConfirmOverrideTimeLapse()

  fun showConfirmDiscardTimeLapse()

  /**
   * The value of exportMimeType, image/png or image/gif, is the type of the file at fileUri.
   */
  fun share(exportMimeType: ExportMimeType, fileUri: Uri, shareText: String)

  fun showPostWork(uploadWorkInfo: UploadWorkInfo)

  fun showInterstitialAds(interstitialAd: InterstitialAd)
}
