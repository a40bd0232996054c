/*
 * Declares the screen operations an editor can request. These include opening menus and dialogs,
 * scrolling and refreshing the palette, and editing canvas layers. They also cover setting
 * animation frames, showing ads, sharing exports and finishing with a result. Layers are addressed
 * by an Int index throughout add, update, clear, remove, move, visibility, opacity and pixel
 * calls. This lets a caller drive every layer change by position alone. Only the declarations are
 * given here, so the behaviour of each call depends on the implementing screen.
 */
package app.draw

import android.graphics.Bitmap
import android.graphics.Rect
import android.net.Uri
import android.view.View
import com.google.android.gms.ads.interstitial.InterstitialAd
import app.color.DrawingPixels
import app.color.Frame
import upload.UploadWorkInfo
import net.garvalor.norlalia.common.model.application.DPDrawSize
import net.garvalor.norlalia.common.model.application.DPPalette
import net.garvalor.norlalia.ui.draw.animation.timeline.numberview.AnimationNumberView

public interface EditorView {
  public abstract fun openUploadWork(uploadWorkInfo: UploadWorkInfo)
  public abstract fun showPreviewSettings()
  public abstract fun showSnackbar(text: String)
  public abstract fun showHelp()
  public abstract fun showDrawSettings()
  /**
   * Unlike scrollPaletteToPosition, this takes flags for smooth scrolling and for selecting the
   * target entry.
   */
  public abstract fun scrollPaletteTo(selectedIndex: Int, smooth: Boolean, select: Boolean)
  public abstract fun requestImagePick()
  public abstract fun showIntermediateColorDialog(palette: DPPalette, rect: Rect)
  public abstract fun showPenMenu()
  public abstract fun showAnimationTimeline()
  public abstract fun showEraserMenu()
  public abstract fun showSaveImageSizeDialog(drawSize: DPDrawSize)
  public abstract fun showGridMenu()
  public abstract fun showLayerSettingsMenu()
  public abstract fun showTimeLapseOverrideDialog()
  /**
   * Both arguments are layer indices, the same scheme used by the other layer methods.
   */
  public abstract fun moveLayer(from: Int, to: Int)
  public abstract fun showShapeMenu()
  public abstract fun scrollPaletteToPosition(position: Int)
  public abstract fun removeLayer(index: Int)
  public abstract fun showAnimationCellMenu(view: View, row: Int, column: Int)
  /**
   * The ImageFormat carries a mimeType string alongside the shared uri and text.
   */
  public abstract fun shareExport(imageFormat: ImageFormat, uri: Uri, shareText: String)
  public abstract fun showSelectDrawSizeDialog(drawSize: DPDrawSize)
  public abstract fun showFillMenu()
  public abstract fun showTimeLapseOffDialog()
  public abstract fun showEditPaletteSettings()
  public abstract fun hideLayerContainer()
  public abstract fun showWelcomeMessage()
  public abstract fun showSaveFrameSizeDialog(drawSize: DPDrawSize)
  public abstract fun showBorderColorDialog(palette: DPPalette)
  public abstract fun showColorMap(pixels: DrawingPixels)
  public abstract fun showAnimationLayerMenu(position: Int, animationNumberView: AnimationNumberView)
  public abstract fun showLayerContainer()
  public abstract fun showSelectResizeMenu(drawSize: DPDrawSize)
  /**
   * Replaces a layer's content from pixel data rather than from a bitmap.
   */
  public abstract fun setLayerPixels(index: Int, pixels: DrawingPixels)
  /**
   * Accepts a null bitmap, unlike updateLayerBitmap, which requires one.
   */
  public abstract fun addLayerBitmap(bitmap: Bitmap?, index: Int)
  public abstract fun updateLayerOpacity(opacity: Float, index: Int)
  public abstract fun clearLayer(index: Int)
  public abstract fun showRotateMenu()
  public abstract fun finishWithResult()
  public abstract fun showPaletteMenu(view: View)
  public abstract fun showSelectMenu()
  public abstract fun showCombineColorDialog(palette: DPPalette, rect: Rect)
  /**
   * Either frame may be null.
   */
  public abstract fun setCanvasFrames(currentFrame: Frame?, nextFrame: Frame?)
  public abstract fun refreshSelectResizeMenu()
  public abstract fun refreshRotateMenu()
  public abstract fun hideColorMap()
  public abstract fun setLayerVisibility(index: Int, visible: Boolean)
  public abstract fun showEditPaletteDialog(palette: DPPalette, position: Int)
  /**
   * Besides the anchor view and frame index, the caller passes a string tag.
   */
  public abstract fun showAnimationFrameMenu(view: View, frameIndex: Int, analyticsTag: String)
  public abstract fun showEditToolsToggleMenu()
  public abstract fun showPasteMenu()
  public abstract fun showLayerMenu(index: Int, view: View)
  public abstract fun showRewardedAd(ad: InterstitialAd)
  public abstract fun showAnimationSettings()
  public abstract fun showFlipMenu()
  /**
   * Labels and int values arrive as two separate arrays.
   */
  public abstract fun showSelectionDialog(items: Array<CharSequence>, values: IntArray)
  public abstract fun updateLayerBitmap(bitmap: Bitmap, index: Int)
  public abstract fun refreshCanvas()
  public abstract fun refreshPalette()
}
