/*
 * Runs the drawing editor screen. It binds the layout and turns taps, drags and the canvas view's
 * touch streams into calls on DrawPresenter. It also carries out the presenter's view requests by
 * showing anchored menus, dialogs, fragments, and pick or share intents. Screen state flows the
 * other way: onCreate launches coroutines that collect view-model and settings flows into the
 * views, observes a few LiveData flags, and subscribes to the canvas view's RxJava streams. Each
 * layer edit lands on the main layer container and, while the preview is pinned, is repeated at
 * the same index on the preview's container. onDestroy tears down the coroutine scope,
 * subscriptions, ad view, presenter and layout listener in that order.
 */
package net.garvalor.norlalia.ui.draw.canvas

import analytics.AnalyticsTracker
import analytics.NorlaliaSource
import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.ViewTreeObserver
import android.view.inputmethod.InputMethodManager
import androidx.activity.result.contract.ActivityResultContracts
import androidx.browser.customtabs.CustomTabsIntent
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import animation.framemenu.AnimationFrameMenuDialogFragment
import animation.framemenu.AnimationLayerMenuDialogFragment
import animation.framemenu.CellMenuDialogFragment
import ui.animation.timeline.AnimationSolsaBexDialog
import app.billing.BillingActivity
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.material.tabs.TabLayout
import app.databinding3.DrawScreenBinding
import app.draw.controller.DrawViewModel
import toolmenu.EditPaletteMenuDialog
import toolmenu.EraserMenuDialogFragment
import toolmenu.FillMenuDialogFragment
import toolmenu.FlipMenuDialogFragment
import toolmenu.PaletteColorMenuDialog
import toolmenu.PenMenuDialogFragment
import toolmenu.RotateMenuDialogFragment
import toolmenu.SelectResizeMenuFragment
import toolmenu.SelectSelectionToolDialogFragment
import toolmenu.ShapeMenuDialogFragment
import toolmenu.ViewSettingsMenuDialogFragment
import app.color.DrawArea
import app.color.DrawingPixels
import app.color.Frame
import app.color.Point2
import drawscreen.DrawSettingsListener
import app.draw.EditorView
import app.draw.ImageFormat
import app.draw.PreviewSettingsBottomSheetDialogFragment
import drawsettings.DrawSettingsRepository
import app.drawsize.DrawSizeSelectedListener
import app.drawsize.SelectDrawSizeDialogFragment
import event.ApplyEvent
import event.DismissEvent
import event.ResetEvent
import extension.checkStoragePermission
import tooltip.screenRect as getRect
import io.reactivex.rxjava3.disposables.CompositeDisposable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import app.layermenu.LayerMenuDialog
import net.garvalor.norlalia.R
import net.garvalor.norlalia.ui.draw.v2.TutorialActivity
import net.garvalor.norlalia.ui.draw.v2.EditColorValueFragment
import net.garvalor.norlalia.ui.draw.canvas.editpalette.EditColorDorsaVanFragment
import net.garvalor.norlalia.ui.draw.canvas.editpalette.EditColorPresetFragment
import net.garvalor.norlalia.common.model.application.DPDrawSize
import net.garvalor.norlalia.common.model.application.DPPalette
import net.garvalor.norlalia.common.model.application.Draw
import net.garvalor.norlalia.model.Rectangle
import net.garvalor.norlalia.ui.draw.create.SelectDrawSizeParam
import net.garvalor.norlalia.common.model.application.DrawType
import net.garvalor.norlalia.sns.work.upload.UploadWorkActivity
import net.garvalor.norlalia.ui.draw.animation.timeline.AnimationTimelineFragment
import net.garvalor.norlalia.ui.draw.animation.timeline.numberview.AnimationNumberView
import net.garvalor.norlalia.ui.draw.animation.timeline.simple.AddFrameAdapter
import net.garvalor.norlalia.ui.draw.animation.timeline.simple.AddFrameViewModel
import net.garvalor.norlalia.ui.draw.animation.timeline.simple.FrameAdapter
import net.garvalor.norlalia.ui.draw.animation.timeline.simple.AnimationSimpleFrameViewModel
import net.garvalor.norlalia.ui.draw.animation.timeline.simple.FrameClickListener
import net.garvalor.norlalia.ui.draw.canvas.layer.CanvasLayersFragment
import net.garvalor.norlalia.ui.draw.canvas.layer.background.CropBackgroundImageActivity
import net.garvalor.norlalia.viewcommon.view.GridSpacingItemDecoration
import net.garvalor.norlalia.viewcommon.view.SpacingItemDecoration
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel as koinViewModel
import org.koin.core.parameter.parametersOf
import app.draw.palette.AddColorViewHolder
import app.draw.palette.ColorPaletteAdapter
import app.ui.grid.GridMetrics
import app.pastemenu.PasteMenuDialogFragment
import savesize.SaveSizeListener
import savesize.SelectSaveImageSizeFragment
import app.colorselect.ColorSelectListener
import app.colorselect.SelectColorDialogFragment
import snackbar.SnackbarHelper
import app.ui.UiScope
import app.ui.dpToPx as dpToPxFloat
import app.ui.dpToPxInt
import viewext.CenterSmoothScroller
import net.garvalor.norlalia.extension.setOnOneClickListener as setOnSafeClickListener
import upload.UploadWorkInfo
import upload.toUploadWorkInfo
import kotlin.coroutines.CoroutineContext
import kotlin.math.max

/**
 * Besides being the screen, the activity is the presenter's view (EditorView, DrawViewInput) and
 * the listener for every dialog it opens. Each dialog therefore reports back here through one of
 * these interfaces, keyed by the string it was created with.
 */
class DrawActivity :
    BillingActivity(),
    EditorView,
    DrawViewInput,
    DrawSettingsListener,
    DrawSettingViewListener,
    MessageDialogFragmentListener,
    DrawSizeSelectedListener,
    ColorSelectListener,
    SaveSizeListener,
    CoroutineScope {

    /**
     * Every launch in onCreate runs in this scope, because coroutineContext below delegates to it.
     * The cancel() at the start of onDestroy stops all those collectors at once.
     */
    private val coroutineHolder = UiScope()
    override val coroutineContext: CoroutineContext
        get() = coroutineHolder.coroutineContext

    /**
     * Assigned by setContentView in onCreate. Every view method reads it, so none of them may run
     * before onCreate has bound the layout.
     */
    internal lateinit var binding: DrawScreenBinding
    /**
     * Kept so that onDestroy can remove the same listener instance it added in onCreate.
     */
    private var layoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null
    /**
     * Height that updateSettingsLayout last gave pushButtonView. It is 1 while the tools are
     * hidden, dpToPxInt(120) when the screen is too short for the canvas, and
     * draw_push_button_height otherwise.
     */
    private var bottomPadding = 0
    /**
     * True only after updateSettingsLayout took its short-screen branch. applySystemUiFlags then
     * also hides the navigation bar.
     */
    private var isRulerChanged = false

    /**
     * Purchases started from this screen are attributed with the same id that
     * showSelectDrawSizeDialog passes as its source.
     */
    override val purchaseSource: Int = DRAW_REQUEST_ID

    /**
     * Read on first use from the Serializable "DRAW" extra that createIntent writes. The cast
     * throws if the extra is missing or holds another type. Its first use is when the presenter is
     * resolved with it.
     */
    private val draw: Draw by lazy {
        intent.getSerializableExtra("DRAW") as Draw
    }
    /**
     * Most of the state this screen renders comes from this view model. onCreate collects its
     * flows, and the view methods also read isPinned, isLocked, isHidden, drawSize and
     * currentFrameIndex directly.
     */
    private val viewModel: DrawViewModel by koinViewModel()
    // The presenter's own state, shared with the settings sheet (DrawSettingsBottomSheetDialogFragment).
    private val drawViewModel: net.garvalor.norlalia.ui.draw.canvas.DrawViewModel by koinViewModel()
    /**
     * Koin resolves the presenter on first access, passing this activity and the draw as its
     * parameters. Every listener in onCreate calls into it.
     */
    private val presenter: DrawPresenter by koinViewModel { parametersOf(this, draw) }
    private val analyticsTracker: AnalyticsTracker by inject()
    private val drawSettingsRepository: DrawSettingsRepository by inject()
    private val gridMetrics: GridMetrics by inject()

    /**
     * Holds the canvas view's Rx subscriptions made in onCreate. clear() in onDestroy disposes
     * them all.
     */
    private val disposables = CompositeDisposable()
    /**
     * Palette drag bookkeeping, with -1 meaning no drag in progress. The first onMove of a drag
     * records where it began, each later onMove updates dragToPosition, and the idle state reports
     * the pair and resets both.
     */
    private var dragFromPosition = -1
    private var dragToPosition = -1

    /**
     * Both launchers are registered in field initialisers, as the Activity Result API requires
     * before the activity starts. The forward reference to cropImageLauncher is fine because this
     * callback runs only after a result arrives. A picked image is sent on to the crop screen with
     * a 1:1 aspect ratio; a cancelled pick or a result without a URI does nothing.
     */
    private val pickImageLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val uri = result.data?.data
                if (uri != null) {
                    val intent = Intent(this, CropBackgroundImageActivity::class.java)
                    intent.putExtra("BUNDLE_KEY_URI", uri)
                    intent.putExtra("BUNDLE_KEY_WIDTH_ASPECT_RATIO", 1.0f)
                    intent.putExtra("BUNDLE_KEY_HEIGHT_ASPECT_RATIO", 1.0f)
                    // If no activity resolves the crop intent, the picked image is dropped without
                    // any message.
                    if (intent.resolveActivity(packageManager) != null) {
                        cropImageLauncher.launch(intent)
                    }
                }
            }
        }

    /**
     * The crop screen returns its output under the same "BUNDLE_KEY_URI" key used to send the
     * input. Only a successful result with a URI reaches the presenter as the new background
     * image.
     */
    private val cropImageLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val uri = result.data?.getParcelableExtra<Uri>("BUNDLE_KEY_URI")
                if (uri != null) {
                    presenter.setBackgroundImage(uri)
                }
            }
        }

    // The sheet's animation button opens the animation settings.
    override fun onSettingsActionClick() {
        showAnimationSettings()
    }

    // The sheet's time-lapse row exports the recording.
    override fun onSettingsButtonClick() {
        presenter.onClickExportTimeLapse()
    }

    // The settings sheet (DrawSettingsBottomSheetDialogFragment) reaches the same actions.
    override fun onDetached() = Unit

    /**
     * These four settings-sheet callbacks reuse the activity's own request paths. Finish tracks a
     * reset and closes the screen, save goes through the export permission path, share goes
     * through the dismiss path, and time-lapse export goes through onSettingsButtonClick.
     */
    override fun onClickFinish() = onResetRequested()

    override fun onClickSave() = onExportRequested()

    override fun onClickShare() = onDismissRequested()

    override fun onClickExportTimeLapse() = onSettingsButtonClick()

    override fun onResetRequested() {
        analyticsTracker.trackEvent(ResetEvent())
        finish()
    }

    /**
     * Above API 29 no storage permission is checked. On older versions checkStoragePermission is
     * given request code 2, the code that onRequestPermissionsResult maps back to
     * onDismissConfirmed, so a later grant completes the action. The analytics event is sent
     * whether or not the presenter was called now.
     */
    override fun onDismissRequested() {
        if (Build.VERSION.SDK_INT > 29 || checkStoragePermission(2)) {
            presenter.onDismissConfirmed()
        }
        analyticsTracker.trackEvent(DismissEvent())
    }

    /**
     * Same permission pattern as onDismissRequested, with request code 1 mapped to
     * onApplyConfirmed.
     */
    override fun onApplyRequested() {
        if (Build.VERSION.SDK_INT > 29 || checkStoragePermission(1)) {
            presenter.onApplyConfirmed()
        }
        analyticsTracker.trackEvent(ApplyEvent())
    }

    /**
     * Request code 4 maps to onPreviewPermission in onRequestPermissionsResult, and code 3 below
     * maps to onExportConfirmed.
     */
    override fun onPreviewChanged() {
        if (Build.VERSION.SDK_INT > 29 || checkStoragePermission(4)) {
            presenter.onPreviewPermission()
        }
        analyticsTracker.trackEvent(ApplyEvent())
    }

    override fun onExportRequested() {
        if (Build.VERSION.SDK_INT > 29 || checkStoragePermission(3)) {
            presenter.onExportConfirmed()
        }
    }

    /**
     * Only sets RESULT_OK for the caller; the activity stays open until something else finishes
     * it.
     */
    override fun finishWithResult() {
        setResult(Activity.RESULT_OK)
    }

    /**
     * Every layer change below follows one rule. It is applied to the main container, and to the
     * preview's container only while isPinned is true, with the same index used in both.
     */
    override fun addLayerBitmap(
        layerBitmap: Bitmap?,
        index: Int
    ) {
        binding.layerContainerView.addLayer(layerBitmap, index)
        if (viewModel.isPinned.value) {
            binding.previewView.layerContainerView.addLayer(layerBitmap, index)
        }
    }

    override fun updateLayerBitmap(layerBitmap: Bitmap, index: Int) {
        binding.layerContainerView.updateLayerImage(layerBitmap, index)
        if (viewModel.isPinned.value) {
            binding.previewView.layerContainerView.updateLayerImage(layerBitmap, index)
        }
    }

    override fun updateLayerOpacity(opacity: Float, index: Int) {
        binding.layerContainerView.setLayerTransparency(opacity, index)
        if (viewModel.isPinned.value) {
            binding.previewView.layerContainerView.setLayerTransparency(
                opacity,
                index
            )
        }
    }

    /**
     * The container keeps its child views and its layers list at matching indices, so both are
     * removed at the same index. Removing from only one would shift every later index out of step.
     */
    override fun removeLayer(index: Int) {
        val layerView = binding.layerContainerView
        layerView.removeViewAt(index)
        layerView.layers.removeAt(index)
        if (viewModel.isPinned.value) {
            val miniLayerView = binding.previewView.layerContainerView
            miniLayerView.removeViewAt(index)
            miniLayerView.layers.removeAt(index)
        }
    }

    /**
     * The view is taken out of layers and the view tree, then reinserted at toIndex in both.
     * toIndex therefore counts positions after the removal. For example, with layers [A, B, C],
     * moving 0 to 2 gives [B, C] and then [B, C, A].
     */
    override fun moveLayer(
        fromIndex: Int,
        toIndex: Int
    ) {
        val layerView = binding.layerContainerView
        val fromView = layerView.layers.removeAt(fromIndex)
        layerView.removeView(fromView)
        layerView.addView(fromView, toIndex)
        layerView.layers.add(toIndex, fromView)
        if (viewModel.isPinned.value) {
            val miniLayerView = binding.previewView.layerContainerView
            val fromMiniView = miniLayerView.layers.removeAt(fromIndex)
            miniLayerView.removeView(fromMiniView)
            miniLayerView.addView(fromMiniView, toIndex)
            miniLayerView.layers.add(toIndex, fromMiniView)
        }
    }

    override fun hideColorMap() {
        binding.changeColorMapView.visibility = View.GONE
    }

    /**
     * Only the main container is updated here; the preview's container is not touched.
     */
    override fun setLayerPixels(index: Int, pixels: DrawingPixels) {
        binding.layerContainerView.layers[index].setDrawingPixels(pixels)
    }

    /**
     * The color map is given a DrawArea from the origin spanning the whole drawSize, so it shows
     * the entire drawing rather than the zoomed visible area.
     */
    override fun showColorMap(pixels: DrawingPixels) {
        binding.changeColorMapView.visibility = View.VISIBLE
        val drawAreaSizeDp = DrawArea(Point2(0, 0), viewModel.drawSize.value)
        binding.changeColorMapView.setVisibleDrawArea(drawAreaSizeDp)
        binding.changeColorMapView.setDrawingPixels(pixels)
    }

    /**
     * The timeline and the layer settings panel (showLayerSettingsMenu) both replace
     * fragment_container, so opening one removes the other.
     */
    override fun showAnimationTimeline() {
        supportFragmentManager
            .beginTransaction()
            .replace(R.id.fragment_container, AnimationTimelineFragment())
            .commit()
    }

    /**
     * Each tool menu follows this pattern. The button's screen rectangle goes into the arguments
     * under BUNDLE_KEY_ANCHOR_VIEW_RECT so the menu can place itself beside the button, and the
     * menu is shown under a fixed tag.
     */
    override fun showGridMenu() {
        val buttonView = binding.viewSettingsMenuButtonView
        val anchorViewRect = buttonView.getRect()
        ViewSettingsMenuDialogFragment().apply {
            arguments = Bundle().apply {
                putParcelable(
                    "BUNDLE_KEY_ANCHOR_VIEW_RECT",
                    anchorViewRect
                )
            }
        }.show(supportFragmentManager, "CanvasMenuDialogFragment")
    }

    override fun showPenMenu() {
        val buttonView = binding.penButtonView
        val anchorViewRect = buttonView.getRect()
        PenMenuDialogFragment().apply {
            arguments = Bundle().apply {
                putParcelable(
                    "BUNDLE_KEY_ANCHOR_VIEW_RECT",
                    anchorViewRect
                )
            }
        }.show(supportFragmentManager, "PenMenuDialogFragment")
    }

    override fun showEraserMenu() {
        val buttonView = binding.eraserButtonView
        val anchorViewRect = buttonView.getRect()
        EraserMenuDialogFragment().apply {
            arguments = Bundle().apply {
                putParcelable(
                    "BUNDLE_KEY_ANCHOR_VIEW_RECT",
                    anchorViewRect
                )
            }
        }.show(supportFragmentManager, "EraserMenuDialogFragment")
    }

    override fun showShapeMenu() {
        val buttonView = binding.shapeButtonView
        val anchorViewRect = buttonView.getRect()
        ShapeMenuDialogFragment().apply {
            arguments = Bundle().apply {
                putParcelable(
                    "BUNDLE_KEY_ANCHOR_VIEW_RECT",
                    anchorViewRect
                )
            }
        }.show(supportFragmentManager, "ShapeMenuDialogFragment")
    }

    override fun showFillMenu() {
        val buttonView = binding.fillButtonView
        val anchorViewRect = buttonView.getRect()
        FillMenuDialogFragment().apply {
            arguments = Bundle().apply {
                putParcelable(
                    "BUNDLE_KEY_ANCHOR_VIEW_RECT",
                    anchorViewRect
                )
            }
        }.show(supportFragmentManager, "ShapeMenuDialogFragment")
    }

    override fun showSelectMenu() {
        val buttonView = binding.selectButtonView
        val anchorViewRect = buttonView.getRect()
        SelectSelectionToolDialogFragment().apply {
            arguments = Bundle().apply {
                putParcelable(
                    "BUNDLE_KEY_ANCHOR_VIEW_RECT",
                    anchorViewRect
                )
            }
        }.show(supportFragmentManager, "SelectMenuDialogFragment")
    }

    override fun showRotateMenu() {
        val buttonView = binding.rotateButtonView
        val anchorViewRect = buttonView.getRect()
        RotateMenuDialogFragment().apply {
            arguments = Bundle().apply {
                putParcelable(
                    "BUNDLE_KEY_ANCHOR_VIEW_RECT",
                    anchorViewRect
                )
            }
        }.show(supportFragmentManager, "RotateMenuDialogFragment")
    }

    /**
     * Finds the rotate menu by the tag showRotateMenu used and dismisses it. If no such menu is
     * open, the is-check fails and nothing happens. refreshSelectResizeMenu works the same way
     * with its own tag.
     */
    override fun refreshRotateMenu() {
        val dialog = supportFragmentManager.findFragmentByTag("RotateMenuDialogFragment")
        if (dialog is RotateMenuDialogFragment) {
            dialog.dismiss()
        }
    }

    /**
     * Besides the anchor, the resize menu receives the size to start from under
     * BUNDLE_KEY_DEFAULT_SPECIFICATION_SIZE.
     */
    override fun showSelectResizeMenu(
        defaultSpecificationSize: DPDrawSize
    ) {
        val buttonView = binding.selectResizeButtonView
        val anchorViewRect = buttonView.getRect()
        SelectResizeMenuFragment().apply {
            arguments = Bundle().apply {
                putParcelable(
                    "BUNDLE_KEY_ANCHOR_VIEW_RECT",
                    anchorViewRect
                )
                putParcelable(
                    "BUNDLE_KEY_DEFAULT_SPECIFICATION_SIZE",
                    defaultSpecificationSize
                )
            }
        }.show(supportFragmentManager, "SelectResizeMenuDialogFragment")
    }

    override fun refreshSelectResizeMenu() {
        val dialog = supportFragmentManager.findFragmentByTag("SelectResizeMenuDialogFragment")
        if (dialog is SelectResizeMenuFragment) {
            dialog.dismiss()
        }
    }

    /**
     * The key passed to newInstance is the one the dialog hands back to onColorClick, which is how
     * a tap in the shared color dialog reaches the right presenter method.
     */
    override fun showCombineColorDialog(
        palette: DPPalette,
        anchorViewRect: Rect
    ) {
        SelectColorDialogFragment
            .newInstance(
                "SELECT_COLOR_KEY_COMBINE_COLOR",
                getString(R.string.combine_other_color),
                null,
                palette,
                null,
                anchorViewRect
            )
            .show(supportFragmentManager, "SelectDrawColorDialogFragment")
    }

    override fun showIntermediateColorDialog(
        palette: DPPalette,
        anchorViewRect: Rect
    ) {
        SelectColorDialogFragment
            .newInstance(
                "SELECT_COLOR_KEY_INTERMEDIATE_COLOR",
                getString(R.string.create_intermediate_color),
                null,
                palette,
                null,
                anchorViewRect
            )
            .show(supportFragmentManager, "SelectDrawColorDialogFragment")
    }

    override fun showBorderColorDialog(palette: DPPalette) {
        val buttonView = binding.borderButtonView
        val anchorViewRect = buttonView.getRect()
        SelectColorDialogFragment
            .newInstance(
                "SELECT_COLOR_KEY_BORDER_COLOR",
                getString(R.string.border_color),
                null,
                palette,
                null,
                anchorViewRect
            )
            .show(supportFragmentManager, "SelectDrawColorDialogFragment")
    }

    override fun showPasteMenu() {
        val buttonView = binding.pasteButtonView
        val anchorViewRect = buttonView.getRect()
        PasteMenuDialogFragment().apply {
            arguments = Bundle().apply {
                putParcelable(
                    "BUNDLE_KEY_ANCHOR_VIEW_RECT",
                    anchorViewRect
                )
            }
        }.show(supportFragmentManager, "PasteMenuDialogFragment")
    }

    override fun showFlipMenu() {
        val buttonView = binding.flipButtonView
        val anchorViewRect = buttonView.getRect()
        FlipMenuDialogFragment().apply {
            arguments = Bundle().apply {
                putParcelable(
                    "BUNDLE_KEY_ANCHOR_VIEW_RECT",
                    anchorViewRect
                )
            }
        }.show(supportFragmentManager, "FlipMenuDialogFragment")
    }

    override fun showPaletteMenu(itemView: View) {
        val anchorViewRect = itemView.getRect()
        PaletteColorMenuDialog().apply {
            arguments = Bundle().apply {
                putParcelable(
                    "BUNDLE_KEY_ANCHOR_VIEW_RECT",
                    anchorViewRect
                )
            }
        }.show(supportFragmentManager, "PaletteColorMenuDialogFragment")
    }

    /**
     * Routes a color tap by the key its dialog was created with: combine, intermediate, stroke
     * (from showEditPaletteDialog) or border. Only the stroke path also passes the tapped view.
     * Any other key is ignored.
     */
    override fun onColorClick(
        anchorView: View,
        position: Int,
        key: String
    ) {
        when (key) {
            "SELECT_COLOR_KEY_COMBINE_COLOR" -> {
                presenter.onCombineColor(position)
            }
            "SELECT_COLOR_KEY_INTERMEDIATE_COLOR" -> {
                presenter.onIntermediateColor(position)
            }
            "SELECT_COLOR_KEY_STROKE_COLOR" -> {
                presenter.onStrokeColor(position, anchorView)
            }
            "SELECT_COLOR_KEY_BORDER_COLOR" -> {
                presenter.onBorderColor(position)
            }
        }
    }

    /**
     * Only the stroke-color dialog has a confirm step that the presenter handles; confirms from
     * every other key are dropped.
     */
    override fun onSectionConfirm(key: String) {
        if (key == "SELECT_COLOR_KEY_STROKE_COLOR") {
            presenter.onStrokeColorConfirmed()
        }
    }

    /**
     * The id matches the one showWelcomeMessage gives its dialog, so confirming the welcome
     * message opens the tutorial. Cancel does nothing for any message.
     */
    override fun onClickOkMessageDialogFragmentListener(messageId: String) {
        if (messageId == "MESSAGE_ID_WELCOME") {
            startActivity(Intent(this, TutorialActivity::class.java))
        }
    }

    override fun onClickCancelMessageDialogFragmentListener(messageId: String) {
    }

    /**
     * The presenter takes the chosen size as a Rectangle, so width and height are copied across
     * from the DPDrawSize.
     */
    override fun onDrawSizeSelected(drawSize: DPDrawSize) {
        presenter.onSelectResizeCanvasSize(Rectangle(drawSize.width, drawSize.height))
    }

    /**
     * The key tells which size dialog answered. "SELECT_SCALE_KEY_SAVE_IMAGE" comes from
     * showSaveImageSizeDialog and "SELECT_SCALE_KEY_SAVE_ANIMATION_CURRENT_FRAME" from
     * showSaveFrameSizeDialog. Any other key is ignored.
     */
    override fun onSaveSizeSelected(scale: Int, drawId: Int, key: String) {
        if (key == "SELECT_SCALE_KEY_SAVE_IMAGE") {
            presenter.onSelectSaveImageSize(scale)
        } else if (key == "SELECT_SCALE_KEY_SAVE_ANIMATION_CURRENT_FRAME") {
            presenter.saveCurrentFrame(scale)
        }
    }

    /**
     * The layer menu receives the index of the layer it acts on together with the anchor rectangle
     * of the tapped row.
     */
    override fun showLayerMenu(index: Int, anchorView: View) {
        val anchorViewRect = anchorView.getRect()
        val args = Bundle().apply {
            putInt("BUNDLE_KEY_LAYER_INDEX", index)
            putParcelable("BUNDLE_KEY_ANCHOR_VIEW_RECT", anchorViewRect)
        }
        val dialog = LayerMenuDialog().apply { arguments = args }
        dialog.show(supportFragmentManager, "LayerMenuDialogFragment")
    }

    override fun showEditPaletteSettings() {
        val buttonView = binding.editPaletteSettingView
        val anchorViewRect = buttonView.getRect()
        EditPaletteMenuDialog().apply {
            arguments = Bundle().apply {
                putParcelable(
                    "BUNDLE_KEY_ANCHOR_VIEW_RECT",
                    anchorViewRect
                )
            }
        }.show(supportFragmentManager, "EditPaletteMenuDialogFragment")
    }

    /**
     * Opens the shared color dialog with the stroke key and the palette position being edited. It
     * is anchored to the color pencil rather than to the tapped cell.
     */
    override fun showEditPaletteDialog(palette: DPPalette, position: Int) {
        SelectColorDialogFragment
            .newInstance(
                "SELECT_COLOR_KEY_STROKE_COLOR",
                getString(R.string.palette),
                getString(R.string.edit_palette),
                palette,
                position,
                binding.colorPencilContainer.getRect()
            )
            .show(supportFragmentManager, "SelectDrawColorDialogFragment")
    }

    /**
     * Ad lifecycle events go to the presenter: the dismissal and the showing each have their own
     * call. The callback must be set before show() so that it receives these events.
     */
    override fun showRewardedAd(ad: InterstitialAd) {
        ad.fullScreenContentCallback = object : FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() {
                presenter.onAdDismissedFullScreenContent()
            }

            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
            }

            override fun onAdShowedFullScreenContent() {
                presenter.onAdShowedFullScreenContent()
            }
        }
        ad.show(this@DrawActivity)
    }

    /**
     * showSnackbar looks the sheet up by this tag, so the two must stay the same.
     */
    override fun showDrawSettings() {
        DrawSettingsBottomSheetDialogFragment().show(
            supportFragmentManager,
            "DrawSettingsBottomSheetDialogFragment"
        )
    }

    override fun showAnimationSettings() {
        AnimationSolsaBexDialog().show(
            supportFragmentManager,
            "AnimationSolsaBexBottomSheetDialogFragment"
        )
    }

    override fun showLayerSettingsMenu() {
        supportFragmentManager
            .beginTransaction()
            .replace(R.id.fragment_container, CanvasLayersFragment())
            .commit()
    }

    override fun showLayerContainer() {
        binding.layerContainerView.visibility = View.VISIBLE
    }

    override fun hideLayerContainer() {
        binding.layerContainerView.visibility = View.GONE
    }

    override fun showPreviewSettings() {
        PreviewSettingsBottomSheetDialogFragment().show(
            supportFragmentManager,
            "PreviewSettingsBottomSheetDialogFragment"
        )
    }

    /**
     * Unlike the layer edits above, visibility is also set on the scalable image view's and the
     * animation image view's layer containers, and those two are updated whether or not the
     * preview is pinned.
     */
    override fun setLayerVisibility(index: Int, isSelected: Boolean) {
        binding.layerContainerView.setLayerVisible(index, isSelected)
        if (viewModel.isPinned.value) {
            binding.previewView
                .layerContainerView
                .setLayerVisible(index, isSelected)
        }
        binding.scalableImageView.layerContainerView.setLayerVisible(
            index,
            isSelected
        )
        binding.animationImageView.layerContainerView.setLayerVisible(index, isSelected)
    }

    override fun resetZoomRate() {
        binding.visibleAreaView.reset()
    }

    /**
     * The dialog's source carries no string, only the same request id used as purchaseSource.
     */
    override fun showSelectDrawSizeDialog(defaultDrawSize: DPDrawSize) {
        SelectDrawSizeDialogFragment
            .newInstance(defaultDrawSize, NorlaliaSource(null, DRAW_REQUEST_ID))
            .show(
                supportFragmentManager, "SelectDrawSizeDialogFragment"
            )
    }

    /**
     * The scalable image view shows the current frame and the animation image view shows the next
     * one; either may be null.
     */
    override fun setCanvasFrames(currentFrame: Frame?, nextFrame: Frame?) {
        binding.scalableImageView.setFrame(currentFrame)
        binding.animationImageView.setFrame(nextFrame)
    }

    /**
     * The analytics tag travels with the arguments. showDrawMenu passes an empty tag with the
     * current frame index.
     */
    override fun showAnimationFrameMenu(
        anchorView: View,
        frameIndex: Int,
        analyticsTag: String
    ) {
        val anchorViewRect = anchorView.getRect()
        val args = Bundle().apply {
            putInt(
                "BUNDLE_KEY_FRAME_INDEX",
                frameIndex
            )
            putParcelable("BUNDLE_KEY_ANCHOR_VIEW_RECT", anchorViewRect)
            putString("BUNDLE_KEY_ANALYTICS_TAG", analyticsTag)
        }
        val dialog = AnimationFrameMenuDialogFragment().apply { arguments = args }
        dialog.show(supportFragmentManager, "AnimationFrameMenuDialogFragment")
    }

    override fun showAnimationCellMenu(
        anchorView: View,
        frameIndex: Int,
        layerIndex: Int
    ) {
        val anchorViewRect = anchorView.getRect()
        val args = Bundle().apply {
            putInt("BUNDLE_KEY_FRAME_INDEX", frameIndex)
            putInt(
                "BUNDLE_KEY_LAYER_INDEX",
                layerIndex
            )
            putParcelable(
                "BUNDLE_KEY_ANCHOR_VIEW_RECT",
                anchorViewRect
            )
        }
        val dialog = CellMenuDialogFragment().apply { arguments = args }
        dialog.show(supportFragmentManager, "AnimationCellMenuDialogFragment")
    }

    override fun showAnimationLayerMenu(
        position: Int,
        anchorView: AnimationNumberView
    ) {
        val anchorViewRect = anchorView.getRect()
        val args = Bundle().apply {
            putInt(
                "BUNDLE_KEY_LAYER_INDEX",
                position
            )
            putParcelable(
                "BUNDLE_KEY_ANCHOR_VIEW_RECT",
                anchorViewRect
            )
        }
        val dialog = AnimationLayerMenuDialogFragment().apply { arguments = args }
        dialog.show(supportFragmentManager, "AnimationLayerMenuDialogFragment")
    }

    /**
     * This dialog and showSaveImageSizeDialog share a tag but differ in key, which is what
     * onSaveSizeSelected uses to choose between saving the current frame and saving the image.
     */
    override fun showSaveFrameSizeDialog(drawSize: DPDrawSize) {
        val title = getString(R.string.save_current_frame)
        SelectSaveImageSizeFragment
            .newInstance(
                title,
                draw.id,
                drawSize,
                "SELECT_SCALE_KEY_SAVE_ANIMATION_CURRENT_FRAME"
            )
            .show(supportFragmentManager, "SelectSaveImageSizeDialogFragment")
    }

    override fun showSaveImageSizeDialog(drawSize: DPDrawSize) {
        // This when has no else branch, so the compiler requires it to cover every DrawType;
        // adding a type means adding a title here.
        val title = when (draw.drawType) {
            DrawType.CANVAS -> {
                getString(R.string.draw_setting_save)
            }
            DrawType.ANIMATION -> {
                getString(R.string.save_as_gif)
            }
        }
        SelectSaveImageSizeFragment
            .newInstance(
                title,
                draw.id,
                drawSize,
                "SELECT_SCALE_KEY_SAVE_IMAGE"
            )
            .show(supportFragmentManager, "SelectSaveImageSizeDialogFragment")
    }

    /**
     * No first argument is passed, and only a positive button text is given; the id ties the
     * dialog's OK back to onClickOkMessageDialogFragmentListener.
     */
    override fun showWelcomeMessage() {
        val titleText = getString(R.string.welcome_message)
        val positiveText = getString(R.string.ok)
        MessageDialogFragment
            .createInstance(
                null,
                titleText,
                positiveText,
                null,
                "MESSAGE_ID_WELCOME"
            )
            .show(supportFragmentManager, "MessageDialogFragment")
    }

    /**
     * On API 29 and below, reading the picked file needs WRITE_EXTERNAL_STORAGE. Without it the
     * permission is requested with code 5 and the method returns. onRequestPermissionsResult calls
     * this method again on a grant, and the check then passes.
     */
    override fun requestImagePick() {
        if (Build.VERSION.SDK_INT <= 29 &&
            ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            ActivityCompat.requestPermissions(
                this,
                arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                5
            )
            return
        }
        val intent = Intent().apply {
            action = Intent.ACTION_GET_CONTENT
            addCategory(Intent.CATEGORY_OPENABLE)
            type = "*/*"
            val mimeTypes = arrayOf("image/png", "image/gif")
            putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes)
        }
        // When no app can handle ACTION_GET_CONTENT, the presenter is told rather than the
        // exception escaping.
        try {
            pickImageLauncher.launch(intent)
        } catch (e: ActivityNotFoundException) {
            presenter.onImagePickFailed(e)
        }
    }

    /**
     * The two buttons map to separate presenter calls. Closing the dialog with back or an outside
     * tap runs neither, which also holds for the override dialog below.
     */
    override fun showTimeLapseOffDialog() {
        val builder = AlertDialog.Builder(this)
        builder.setTitle(R.string.time_lapse_off_title)
        builder.setMessage(R.string.time_lapse_off_description)
        builder.setPositiveButton(android.R.string.ok) { _, _ ->
            presenter.discardTimeLapseSelected()
        }
        builder.setNegativeButton(android.R.string.cancel) { _, _ ->
            presenter.discardTimeLapseCanceled()
        }
        builder.show()
    }

    override fun showTimeLapseOverrideDialog() {
        val builder = AlertDialog.Builder(this)
        builder.setTitle(R.string.time_lapse_override_title)
        builder.setMessage(R.string.time_lapse_override_description)
        builder.setPositiveButton(android.R.string.ok) { _, _ ->
            presenter.overrideTimeLapseSelected()
        }
        builder.setNegativeButton(android.R.string.cancel) { _, _ ->
            presenter.overrideTimeLapseCanceled()
        }
        builder.show()
    }

    /**
     * shareSequences and ids are parallel arrays: the tapped row's index picks the id at the same
     * position. The ids array must therefore be at least as long as the list of labels.
     */
    override fun showSelectionDialog(shareSequences: Array<CharSequence>, ids: IntArray) {
        val builder = AlertDialog.Builder(this)
        builder.setTitle(getString(R.string.share_title))
        builder.setItems(shareSequences) { _, which -> presenter.onSelectShareImageSize(ids[which]) }
        builder.show()
    }

    /**
     * Sends the file through a plain ACTION_SEND with the format's MIME type, the share text and
     * the file URI as the stream; no chooser is wrapped around it.
     */
    override fun shareExport(
        exportMimeType: ImageFormat,
        fileUri: Uri,
        shareText: String
    ) {
        val sendIntent = Intent()
        sendIntent.action = Intent.ACTION_SEND
        sendIntent.type = exportMimeType.mimeType
        sendIntent.putExtra(Intent.EXTRA_TEXT, shareText)
        sendIntent.putExtra(Intent.EXTRA_STREAM, fileUri)
        sendIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(sendIntent)
    }

    /**
     * The upload screen receives the work info together with a flag that the work was drawn in
     * this app.
     */
    override fun openUploadWork(uploadWorkInfo: UploadWorkInfo) {
        val intent = Intent(
            this@DrawActivity,
            UploadWorkActivity::class.java
        )
        intent.putExtra("BUNDLE_KEY_UPLOAD_WORK_INFO", uploadWorkInfo)
        intent.putExtra("BUNDLE_KEY_DRAWN_WITH_NORLALIA", true)
        startActivity(intent)
    }

    /**
     * The hidden layout uses a smooth centered scroll and the normal layout jumps with an offset.
     * The offset in each case puts the selected color near the middle of the palette's visible
     * height.
     */
    override fun scrollPaletteTo(selectedIndex: Int, isLocked: Boolean, isHidden: Boolean) {
        if (isHidden) {
            val recyclerView = binding.paletteRecyclerView
            val layoutM = recyclerView.layoutManager
            (layoutM as? LinearLayoutManager)?.apply {
                val firstChild = findViewByPosition(findFirstVisibleItemPosition())
                // Half the list height minus half a visible cell's height. For example, with a
                // 400-tall list and a 60-tall cell, top is 200 - 30 = 170. With no visible child,
                // the cell height counts as 0.
                val top = recyclerView.height / 2 - (firstChild?.height ?: 0) / 2
                startSmoothScroll(
                    CenterSmoothScroller(this, top, recyclerView.context).apply {
                        targetPosition = selectedIndex
                    }
                )
            }
        } else {
            // If the manager is not a GridLayoutManager, nothing scrolls. The offset is half the
            // height computePaletteHeight would give, less dpToPxFloat(16f).
            val layoutM = binding.paletteRecyclerView.layoutManager as? GridLayoutManager ?: return
            layoutM.scrollToPositionWithOffset(
                selectedIndex,
                computePaletteHeight(
                    binding.paletteRecyclerView.adapter?.itemCount ?: 0,
                    isLocked
                ) / 2 - dpToPxFloat(16f).toInt()
            )
        }
    }

    /**
     * Despite the name, this scrolls the horizontal frame strip (recyclerView), not the palette.
     * It centers an item taken to be dpToPxInt(32) wide. For example, a 1080-wide strip with a
     * 64-wide item gives left = (1080 - 64) / 2 = 508. The cast relies on the LinearLayoutManager
     * set in onCreate.
     */
    override fun scrollPaletteToPosition(position: Int) {
        val itemWidth = dpToPxInt(32)
        val left = (binding.recyclerView.width - itemWidth) / 2
        (binding.recyclerView.layoutManager as LinearLayoutManager)
            .scrollToPositionWithOffset(position, left)
    }

    /**
     * Replaces the layer's pixels with a new DrawingPixels holding an empty set. Only the main
     * container is cleared.
     */
    override fun clearLayer(index: Int) {
        binding.layerContainerView.layers[index].setDrawingPixels(
            DrawingPixels(
                0,
                mutableSetOf()
            )
        )
    }

    /**
     * While the settings sheet is showing, the snackbar is attached to the sheet's window so it
     * appears above the sheet instead of behind it. The cast relies on showDrawSettings being the
     * only thing that uses this tag.
     */
    override fun showSnackbar(text: String) {
        val fragment = supportFragmentManager.findFragmentByTag("DrawSettingsBottomSheetDialogFragment")
        if (fragment != null) {
            val view = (fragment as DrawSettingsBottomSheetDialogFragment).dialog?.window?.decorView
            SnackbarHelper.show(view, text)
            return
        }
        SnackbarHelper.show(binding.root, text)
    }

    override fun refreshCanvas() {
        binding.visibleAreaView.invalidate()
    }

    /**
     * Rebinds every palette cell, since the change is not described item by item.
     */
    override fun refreshPalette() {
        binding.paletteRecyclerView.adapter?.notifyDataSetChanged()
    }

    /**
     * Any state other than VISIBLE, including INVISIBLE, toggles to VISIBLE.
     */
    override fun showEditToolsToggleMenu() {
        binding.bottomToolsLayout.visibility =
            if (binding.bottomToolsLayout.visibility == View.VISIBLE) View.GONE else View.VISIBLE
    }

    /**
     * The methods from here down to showInterstitialAds answer the second view interface by
     * forwarding to the activity's own methods above. Each dialog or action therefore has a single
     * implementation, with the current frame index, draw size and lock or hidden state read from
     * the view model.
     */
    override fun setResultOk() {
        finishWithResult()
    }

    override fun showMessage(message: String) {
        showSnackbar(message)
    }

    override fun showMessageDialog(title: String, message: String, okText: String) {
        AlertDialog.Builder(this)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(okText, null)
            .show()
    }

    override fun scrollPaletteViewToTargetColor(position: Int) {
        scrollPaletteTo(position, viewModel.isLocked.value, viewModel.isHidden.value)
    }

    override fun animationCellToScrollCenter(activeFrameIndex: Int) {
        scrollPaletteToPosition(activeFrameIndex)
    }

    override fun showDrawMenu(anchorView: View) {
        showAnimationFrameMenu(anchorView, viewModel.currentFrameIndex.value, "")
    }

    override fun showSetting() {
        showDrawSettings()
    }

    override fun showTimeline() {
        showAnimationTimeline()
    }

    override fun showLayers() {
        showLayerSettingsMenu()
    }

    override fun showSelectDrawResizeDialog(param: SelectDrawSizeParam) {
        showSelectDrawSizeDialog(viewModel.drawSize.value)
    }

    override fun showDrawHelp() {
        showHelp()
    }

    override fun showWelcomeMessageDialog() {
        showWelcomeMessage()
    }

    override fun showDrawModeV3Message() {
        showHelp()
    }

    override fun showReleaseNoteDialog() {
        showHelp()
    }

    override fun showSaveScaleDialog(titles: Array<CharSequence>, scales: IntArray) {
        showSaveImageSizeDialog(viewModel.drawSize.value)
    }

    override fun showShareScaleDialog(titles: Array<CharSequence>, scales: IntArray) {
        showSelectionDialog(titles, scales)
    }

    override fun showConfirmOverrideTimeLapse() {
        showTimeLapseOverrideDialog()
    }

    override fun showConfirmDiscardTimeLapse() {
        showTimeLapseOffDialog()
    }

    /**
     * The conversion goes by constant name, so ExportMimeType and ImageFormat must declare
     * constants with the same names. valueOf throws for a name ImageFormat lacks.
     */
    override fun share(exportMimeType: ExportMimeType, fileUri: Uri, shareText: String) {
        shareExport(ImageFormat.valueOf(exportMimeType.name), fileUri, shareText)
    }

    override fun showPostWork(uploadWorkInfo: net.garvalor.norlalia.model.UploadWorkInfo) {
        openUploadWork(uploadWorkInfo.toUploadWorkInfo())
    }

    override fun showInterstitialAds(interstitialAd: InterstitialAd) {
        showRewardedAd(interstitialAd)
    }

    /**
     * Uses the root view's window token, so the keyboard is hidden whatever view currently holds
     * focus.
     */
    override fun hideKeyboard() {
        val windowToken = binding.root.windowToken
        val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        inputMethodManager?.hideSoftInputFromWindow(windowToken, 0)
    }

    // Reserves room at the top for the ad banner while it is shown.
    fun getTopInsetHeight(): Int {
        return if (viewModel.isVisibleAd.value) dpToPxInt(50) else 0
    }

    /**
     * Computes the palette grid's height. When locked, the grid may fill the room left under the
     * fixed parts of the screen; otherwise it is limited to three rows of dpToPxFloat(36f). The
     * result is never below dpToPxInt(108).
     */
    private fun computePaletteHeight(
        itemCount: Int,
        isLocked: Boolean
    ): Int {
        val toolBarSize = resources.getDimensionPixelSize(R.dimen.tool_bar_size)
        val paletteMargin = dpToPxInt(16)
        // Room left after the top inset, the toolbar, the palette margin and the two fixed blocks
        // of 192 and 270 are taken off the root height. At a root height of 0, before layout, this
        // is negative.
        var buttonsHeight = binding.root.height -
            getTopInsetHeight() -
            dpToPxInt(192) -
            toolBarSize -
            paletteMargin -
            dpToPxInt(270)
        // Checks whether the room fits 5 buttons of 32 with a 4 gap, using (h + 4) / 36 so that n
        // buttons need n * 36 - 4. Working in dp units: h = 100 gives 104 / 36 = 2 rows, so 64 is
        // added; 168 / 36 = 4 is still short, so 32 more is added, giving 196. At most 96 is ever
        // added.
        if ((buttonsHeight + dpToPxFloat(4f)).toInt() / (dpToPxFloat(32f) + dpToPxFloat(4f)).toInt() < 5) {
            buttonsHeight += dpToPxInt(64)
        }
        if ((buttonsHeight + dpToPxFloat(4f)).toInt() / (dpToPxFloat(32f) + dpToPxFloat(4f)).toInt() < 5) {
            buttonsHeight += dpToPxInt(32)
        }
        val minimumPaletteSize = dpToPxInt(108)
        val availableWidth = GridMetrics.availableWidth(resources)
        val availableHeight = if (isLocked) {
            buttonsHeight.toFloat()
        } else {
            (dpToPxFloat(36f) * 3)
        }
        // The grid's content extent for this width and height limit with itemCount cells. 16 is
        // added for padding before the minimum is applied.
        val gridHeight = gridMetrics.contentExtent(
            availableWidth.toFloat(),
            availableHeight,
            0,
            itemCount
        )
        return max(
            minimumPaletteSize,
            gridHeight.toInt() + dpToPxFloat(16f).toInt()
        )
    }

    /**
     * Both flag sets keep the layout stable and full screen with sticky immersive mode. Only the
     * short-screen layout set by updateSettingsLayout also hides and lays out behind the
     * navigation bar. onPause clears these flags, and onWindowFocusChanged reapplies them.
     */
    fun applySystemUiFlags() {
        window.decorView.systemUiVisibility =
            if (isRulerChanged) {
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                    View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                    View.SYSTEM_UI_FLAG_FULLSCREEN or
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
            } else {
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                    View.SYSTEM_UI_FLAG_FULLSCREEN
            }
    }

    /**
     * Opens the help page in a Custom Tab with the page's own header turned off through its query
     * parameter.
     */
    override fun showHelp() {
        CustomTabsIntent.Builder()
            .build()
            .launchUrl(
                this,
                Uri.parse("https://drawing-app.example/articles/draw_help?noHeader=true")
            )
    }

    /**
     * Sizes the push button's slot in bottomToolsLayout and the palette's height in
     * editPaletteLayout, then reapplies the system bar flags. It runs on each root size change, ad
     * visibility change, hidden state change, and lock or palette-size change. Each run clones the
     * current constraints, so earlier edits carry over.
     */
    fun updateSettingsLayout() {
        if (viewModel.isHidden.value) {
            // ConstraintSet treats a height of 0 as MATCH_CONSTRAINT, so 1 is the smallest fixed
            // height that truly collapses the slot.
            bottomPadding = 1
            val scrollViewConstraintSet = ConstraintSet()
            scrollViewConstraintSet.clone(binding.bottomToolsLayout)
            scrollViewConstraintSet.constrainHeight(
                binding.pushButtonView.id,
                bottomPadding
            )
            scrollViewConstraintSet.applyTo(binding.bottomToolsLayout)
            isRulerChanged = false
            applySystemUiFlags()
        } else {
            // Height taken by everything above and around the canvas: the top inset, the 50 and 12
            // blocks, and the push button with its bottom margin.
            val infoButtonHeight =
                getTopInsetHeight() +
                    dpToPxInt(50) +
                    dpToPxInt(12) +
                    resources.getDimensionPixelSize(R.dimen.draw_push_button_bottom_margin) +
                    resources.getDimensionPixelSize(R.dimen.draw_push_button_height)
            val currentHeight =
                binding.root.height - infoButtonHeight - dpToPxInt(50) - dpToPxInt(16)
            // The screen is short when the remaining height cannot hold a square canvas as wide as
            // the root plus canvas_extra_margin_top. For example, a 1080 x 1800 root with 300
            // taken above, 100 and 32 below, and a 40 margin gives 1368, which is not less than
            // 1120. Before first layout the height is 0, so this branch is taken, and the layout
            // listener runs again once the real size is known.
            if (currentHeight < resources.getDimensionPixelOffset(R.dimen.canvas_extra_margin_top) + binding.root.width) {
                bottomPadding = dpToPxInt(120)
                val scrollViewConstraintSet = ConstraintSet()
                scrollViewConstraintSet.clone(binding.bottomToolsLayout)
                scrollViewConstraintSet.constrainHeight(
                    binding.pushButtonView.id,
                    bottomPadding
                )
                scrollViewConstraintSet.applyTo(binding.bottomToolsLayout)
                isRulerChanged = true
                applySystemUiFlags()
            } else {
                bottomPadding =
                    resources.getDimensionPixelSize(R.dimen.draw_push_button_height)
                val scrollViewConstraintSet = ConstraintSet()
                scrollViewConstraintSet.clone(binding.bottomToolsLayout)
                scrollViewConstraintSet.constrainHeight(
                    binding.pushButtonView.id,
                    bottomPadding
                )
                scrollViewConstraintSet.applyTo(binding.bottomToolsLayout)
                isRulerChanged = false
                applySystemUiFlags()
            }
        }
        // The palette's height depends on the lock state and the item count, so it is recomputed
        // on every pass, not only when the tool area changes.
        val buttonsLayoutConstraintSet = ConstraintSet()
        buttonsLayoutConstraintSet.clone(binding.editPaletteLayout)
        buttonsLayoutConstraintSet.constrainHeight(
            binding.paletteRecyclerView.id,
            computePaletteHeight(
                binding.paletteRecyclerView.adapter?.itemCount ?: 0,
                isLocked = viewModel.isLocked.value
            )
        )
        buttonsLayoutConstraintSet.applyTo(binding.editPaletteLayout)
        applySystemUiFlags()
    }

    /**
     * Order matters here: binding first, then listeners, adapters, collectors and subscriptions,
     * and presenter.onCreated last. The presenter therefore starts only once every path its
     * updates travel through is in place.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(
            this,
            R.layout.activity_draw
        )
        // Required for the layout's data-binding expressions on viewModel to follow its
        // lifecycle-aware state.
        binding.lifecycleOwner = this
        binding.viewModel = viewModel
        // Flags are set once here, before any layout. The layout listener then adjusts them via
        // updateSettingsLayout when the root's size changes (its ConstraintSets request a new layout).
        applySystemUiFlags()
        // Remembers the last root size. updateSettingsLayout's ConstraintSets trigger further
        // layout passes, and this comparison keeps those passes from running it again when the
        // size has not changed.
        var laidOutSize = Pair(0, 0)
        layoutListener = ViewTreeObserver.OnGlobalLayoutListener {
            val size = Pair(binding.root.width, binding.root.height)
            if (size != laidOutSize) { laidOutSize = size; updateSettingsLayout() }
        }
        binding.root.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
        // Every touch on the push button goes to the presenter, and returning true consumes it, so
        // the view's own click handling never runs.
        binding.pushButtonView.setOnTouchListenerForPush { _, event ->
            presenter.onPushButtonTouched(event)
            true
        }
        binding.backButtonView.setOnClickListener {
            presenter.onClickBack()
        }
        binding.undoButtonView.setOnClickListener {
            presenter.onClickUndo()
        }

        // The horizontal strip of animation frames, with the add-frame cell after them.
        binding.recyclerView.layoutManager = LinearLayoutManager(
            this,
            RecyclerView.HORIZONTAL,
            false
        )
        // No item animator, so moves during a drag and list submissions show without animation.
        binding.recyclerView.itemAnimator = null
        binding.recyclerView.addItemDecoration(
            SpacingItemDecoration(
                dpToPxInt(8),
                dpToPxInt(10),
                0,
                dpToPxInt(10),
                0,
                0
            )
        )
        // The frame index may be null; such a tap is ignored.
        val frameAdapter = FrameAdapter(this, object : FrameClickListener {
            override fun onFrameClicked(view: View, viewModel: AnimationSimpleFrameViewModel) {
                val frameIndex = viewModel.frameViewModel.frameIndex.value ?: return
                presenter.animationOnClickSimpleFrame(view, frameIndex)
            }
        })
        // frameDragStart keeps where the drag began, and frameDragTo is the last position hovered.
        // Both are reported only once, when the drag ends in clearView. -1 means unset.
        var frameDragStart = -1
        var frameDragFrom = -1
        var frameDragTo = -1
        val frameTouchHelper = ItemTouchHelper(object : ItemTouchHelper.SimpleCallback(
            ItemTouchHelper.START or ItemTouchHelper.END,
            0
        ) {
            override fun onMove(
                recyclerView: RecyclerView,
                viewHolder: RecyclerView.ViewHolder,
                target: RecyclerView.ViewHolder
            ): Boolean {
                // adapterPosition counts within each adapter of the ConcatAdapter, so the add cell
                // would read as frame 0; it neither moves nor takes a frame.
                if (viewHolder.bindingAdapter !== frameAdapter || target.bindingAdapter !== frameAdapter) {
                    return false
                }
                // frameAdapter is the first adapter in the ConcatAdapter, so its local positions
                // equal the concat adapter's positions used by notifyItemMoved.
                frameDragFrom = viewHolder.adapterPosition
                frameDragTo = target.adapterPosition
                if (frameDragStart == -1) {
                    frameDragStart = frameDragFrom
                }
                recyclerView.adapter?.notifyItemMoved(frameDragFrom, frameDragTo)
                return true
            }

            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
            }

            // Reports the whole drag as one move. For example, dragging frame 1 past 2 and then 3
            // gives onMove(1, 2) and then onMove(2, 3), and here the presenter gets (1, 3). A drag
            // that never moved leaves frameDragTo at -1 and reports nothing. The state is reset
            // either way.
            override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
                super.clearView(recyclerView, viewHolder)
                if (frameDragStart >= 0 && frameDragTo >= 0) {
                    presenter.animationOnMoveFrame(frameDragStart, frameDragTo)
                }
                frameDragStart = -1
                frameDragFrom = -1
                frameDragTo = -1
            }
        })
        frameTouchHelper.attachToRecyclerView(binding.recyclerView)
        // A single fixed item: the add-frame cell, which never moves, and whose tap asks the
        // presenter for a new frame.
        val addAdapter = AddFrameAdapter { presenter.animationOnClickAddFrame() }
        addAdapter.submitList(listOf(AddFrameViewModel(0)))
        binding.recyclerView.adapter = ConcatAdapter(frameAdapter, addAdapter)
        // Frames arrive as whole lists; the adapter works out the per-item changes on submit.
        launch { viewModel.frames.collect { frameAdapter.submitList(it) } }
        binding.colorPencilView.setSelectedColor(true)
        binding.editPaletteCurrentColorPencilView.setSelectedColor(true)
        // addTab selects a tab only when tabCount is still 0, so only the first tab added, the
        // preset tab, starts selected.
        binding.tabLayout.addTab(
            binding.tabLayout.newTab().apply { text = getString(R.string.preset) },
            binding.tabLayout.tabCount == 0
        )
        binding.tabLayout.addTab(
            binding.tabLayout.newTab().apply { text = getString(R.string.edit_color_value) },
            binding.tabLayout.tabCount == 0
        )
        binding.tabLayout.addTab(
            binding.tabLayout.newTab().apply { text = getString(R.string.my_palettes) },
            binding.tabLayout.tabCount == 0
        )
        binding.settingsButtonView.setOnClickListener {
            presenter.onClickSetting()
        }
        binding.colorPencilContainer.setOnClickListener {
            presenter.onClickColorPencil()
        }
        binding.paletteButtonView.setOnClickListener {
            presenter.onClickPalette()
        }
        binding.redoButtonView.setOnClickListener {
            presenter.onClickRedo()
        }
        binding.layerButtonView.setOnClickListener {
            presenter.onClickLayer()
        }
        binding.viewSettingsMenuButtonView.setOnClickListener {
            presenter.onClickViewSettingsMenu()
        }
        // The listener is attached after the tabs are added, so the initial selection of the first
        // tab is not reported to the presenter. Reselecting the current tab is ignored.
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                presenter.onTabSelected(tab.position)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
            }
        })
        binding.editPaletteCurrentColorPencilView.setOnSafeClickListener {
            presenter.onEditPaletteColorClicked()
        }

        binding.editPaletteButtonView.setOnSafeClickListener {
            presenter.onEditPaletteButtonClicked()
        }

        binding.editPaletteTextView.setOnSafeClickListener {
            presenter.onEditPaletteTextClicked()
        }

        binding.editPaletteSettingView.setOnSafeClickListener {
            presenter.onEditPaletteSettingsClicked()
        }

        binding.editPaletteSettingTextContainer.setOnSafeClickListener {
            presenter.onEditPaletteSettingsClicked()
        }

        binding.editPaletteCloseContainer.setOnSafeClickListener {
            presenter.onEditPaletteCloseClicked()
        }

        binding.editPaletteCloseTextView.setOnSafeClickListener {
            presenter.onEditPaletteCloseClicked()
        }

        binding.addColorButtonView.setOnClickListener {
            presenter.onClickAddColor()
        }
        binding.eraserButtonView.setOnClickListener {
            presenter.onClickEraser()
        }
        binding.penButtonView.setOnClickListener {
            presenter.onClickPen()
        }
        binding.fillButtonView.setOnClickListener {
            presenter.onClickFill()
        }
        binding.selectButtonView.setOnClickListener {
            presenter.onClickSelect()
        }
        binding.shapeButtonView.setOnClickListener {
            presenter.onClickShape()
        }
        binding.menuButtonView.setOnClickListener {
            presenter.onClickCanvasMenu()
        }
        binding.visibleAreaButtonView.setOnClickListener {
            presenter.onClickVisibleArea()
        }
        binding.colorPickerButtonView.setOnClickListener {
            presenter.onClickDropper()
        }
        binding.clearButtonView.setOnClickListener {
            presenter.onClickClear()
        }
        binding.copyButtonView.setOnClickListener {
            presenter.onClickCopy()
        }
        binding.cutButtonView.setOnClickListener {
            presenter.onClickCut()
        }
        binding.discardSelectButton.setOnClickListener {
            presenter.onClickDiscardSelection()
        }
        binding.undoSelectionButtonView.setOnClickListener {
            presenter.onClickUndoSelection()
        }
        binding.pasteButtonView.setOnClickListener {
            presenter.onClickPaste()
        }

        // Returning true consumes the long press, so it does not also trigger the click listener.
        binding.pasteButtonView.setOnLongClickListener {
            presenter.onLongClickPaste()
            true
        }

        binding.flipButtonView.setOnClickListener {
            presenter.onClickFlip()
        }
        binding.rotateButtonView.setOnClickListener {
            presenter.onClickRotate()
        }
        binding.selectResizeButtonView.setOnClickListener {
            presenter.onClickSelectResize()
        }
        binding.layerSettingsButtonView.setOnClickListener {
            presenter.onClickLayerSettings()
        }
        binding.moveButtonView.setOnClickListener {
            presenter.onClickMove()
        }
        binding.borderButtonView.setOnClickListener {
            presenter.onClickBorder()
        }
        binding.previewView.setOnMenuClickListener {
            presenter.onClickPreviewMenu()
        }
        // The presenter asks for the pen / eraser / shape menu when its tool is tapped again, and for the
        // canvas menu: each opens its menu, then the request is closed as the presenter's close path does.
        listOf(
            drawViewModel.isVisiblePenSizeSetting to ::showPenMenu,
            drawViewModel.isVisibleEraserSizeSetting to ::showEraserMenu,
            drawViewModel.isVisibleShapeSelectContainer to ::showShapeMenu,
            drawViewModel.isVisibleCanvasMenu to ::showGridMenu,
        ).forEach { (isVisible, showMenu) ->
            isVisible.observe(this) { if (it) { presenter.onClickPreventView(); showMenu() } }
        }
        // Each frame the canvas view emits is forwarded to the presenter until disposables is
        // cleared in onDestroy.
        disposables.add(
            binding.visibleAreaView.drawFrameSubject.subscribe { presenter.onDrawFrame(it) }
        )
        launch { viewModel.color.collect { binding.colorPencilView.setColor(it) } }
        launch { viewModel.editPaletteColor.collect { binding.editPaletteCurrentColorPencilView.setColor(it) } }
        launch { viewModel.penSize.collect { binding.penSizeTextView.text = it.toString() } }
        launch { viewModel.eraserSize.collect { binding.eraserSizeTextView.text = it.toString() } }
        launch { viewModel.penType.collect { binding.shapeButtonView.shapeMode = it } }
        launch { viewModel.bucketMode.collect { binding.fillButtonView.fillType = it } }
        launch { viewModel.borderColor.collect { binding.borderButtonView.filledColor = it } }
        // An index with no tab returns null and selects nothing. Selecting a tab that is not
        // current goes through the tab listener above to the presenter.
        launch { viewModel.selectedTabIndex.collect { binding.tabLayout.getTabAt(it)?.select() } }
        // The edit palette shows the selected tab's page; the index only emits when the tab changes.
        launch {
            viewModel.editPaletteTabIndex.collect {
                supportFragmentManager
                    .beginTransaction()
                    .replace(R.id.edit_palette_fragment_container, when (it) {
                        // Index 1 shows the color value page and 2 the DorsaVan page. Any other
                        // index, including 0, shows the preset page.
                        1 -> EditColorValueFragment.createInstance()
                        2 -> EditColorDorsaVanFragment.createInstance()
                        else -> EditColorPresetFragment.createInstance()
                    })
                    .commit()
            }
        }
        launch { viewModel.drawingPixels.collect { binding.visibleAreaView.setDrawingPixels(it) } }
        launch { viewModel.visibleDrawArea.collect { binding.visibleAreaView.setVisibleDrawArea(it) } }
        launch { viewModel.gridLineColor.collect { binding.visibleAreaView.setGridLineColor(it) } }
        launch { viewModel.gridVisible.collect { binding.visibleAreaView.setGridVisible(it) } }
        // The background colour and image lie beneath the layers; the canvas view above shows only what is drawn over them.
        launch { viewModel.backgroundColor.collect { binding.backgroundImageViewContainer.setBackgroundColor(it) } }

        // Fits as many cells of itemSize as the width allows with a gap between each pair: n cells
        // need n * item + (n - 1) * gap, so n = (width + gap) / (item + gap). For example, a width
        // of 1000, a gap of 8 and an item size of 64 give 1008 / 72 = 14 columns.
        val availableWidth = GridMetrics.availableWidth(resources)
        val spacing = gridMetrics.gap
        val spanCount = ((availableWidth + spacing) / (gridMetrics.itemSize + spacing)).toInt()
        binding.paletteRecyclerView.layoutManager = GridLayoutManager(
            this,
            spanCount
        )
        binding.paletteRecyclerView.addItemDecoration(
            GridSpacingItemDecoration(
                spanCount,
                dpToPxFloat(4f).toInt(),
                dpToPxFloat(8f).toInt()
            )
        )
        binding.paletteRecyclerView.itemAnimator = null
        val colorPaletteAdapter = ColorPaletteAdapter()
        // Inside this lambda, viewModel is the tapped cell's own view model, which shadows the
        // activity's viewModel field.
        colorPaletteAdapter.itemClickListener = { itemView, viewModel ->
            presenter.onStrokeColor(viewModel.color, itemView)
        }
        colorPaletteAdapter.addClickListener = {
            presenter.onAddColorClicked()
        }
        binding.paletteRecyclerView.adapter = colorPaletteAdapter
        val paletteTouchHelper = ItemTouchHelper(object : ItemTouchHelper.SimpleCallback(
            ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.START or ItemTouchHelper.END,
            0
        ) {
            // No cell may be dropped onto the add-color cell, so it stays at its place in the
            // grid.
            override fun canDropOver(
                recyclerView: RecyclerView,
                current: RecyclerView.ViewHolder,
                target: RecyclerView.ViewHolder
            ): Boolean {
                return target !is AddColorViewHolder
            }

            override fun getMovementFlags(
                recyclerView: RecyclerView,
                viewHolder: RecyclerView.ViewHolder
            ): Int {
                // Palette cells can be dragged only while isLocked is true; otherwise every cell
                // reports no movement flags.
                if (!viewModel.isLocked.value) {
                    return 0
                }
                return super.getMovementFlags(recyclerView, viewHolder)
            }

            override fun onMove(
                recyclerView: RecyclerView,
                viewHolder: RecyclerView.ViewHolder,
                target: RecyclerView.ViewHolder
            ): Boolean {
                // Only the first move of a drag sets dragFromPosition; later moves update only the
                // target, so the pair spans the whole drag.
                val fromPosition = viewHolder.adapterPosition
                if (dragFromPosition == -1) {
                    dragFromPosition = fromPosition
                }
                dragToPosition = target.adapterPosition
                binding.paletteRecyclerView.adapter?.notifyItemMoved(
                    fromPosition,
                    dragToPosition
                )
                return true
            }

            override fun onSelectedChanged(
                viewHolder: RecyclerView.ViewHolder?,
                actionState: Int
            ) {
                // The drag has ended when the state returns to idle. A drag with both ends
                // recorded is reported to the presenter once as a single move, and the positions
                // are reset for the next drag.
                if (actionState == ItemTouchHelper.ACTION_STATE_IDLE) {
                    if (dragFromPosition >= 0 && dragToPosition >= 0) {
                        presenter.onMoveColorPalette(dragFromPosition, dragToPosition)
                    }
                    dragFromPosition = -1
                    dragToPosition = -1
                }
            }

            override fun onSwiped(
                viewHolder: RecyclerView.ViewHolder,
                direction: Int
            ) {
            }

            override fun getDragDirs(
                recyclerView: RecyclerView,
                viewHolder: RecyclerView.ViewHolder
            ): Int {
                // The add-color cell itself cannot be picked up.
                if (viewHolder is AddColorViewHolder) {
                    return 0
                }
                return super.getDragDirs(recyclerView, viewHolder)
            }
        })
        paletteTouchHelper.attachToRecyclerView(binding.paletteRecyclerView)
        binding.paletteRecyclerView.addItemDecoration(paletteTouchHelper)

        // Every change of the canvas view's visible area goes to the presenter, and in the next
        // collector to a DrawAreaCollector on this activity.
        launch {
            binding.visibleAreaView.visibleDrawArea.collect {
                presenter.onVisibleAreaChanged(it)
            }
        }

        launch { binding.visibleAreaView.visibleDrawArea.collect(DrawAreaCollector(this@DrawActivity)) }

        launch {
            viewModel.layers.collect {
                binding.layerContainerView.setLayers(it)
            }
        }

        launch {
            viewModel.selectedIndex.collect {
                binding.layerContainerView.setSelectedLayerIndex(it)
            }
        }

        // Pinning shows the preview; while it is pinned, the layer methods above keep its
        // container in step.
        launch {
            viewModel.isPinned.collect {
                binding.previewView.visibility = if (it) View.VISIBLE else View.GONE
            }
        }

        // combine emits only after each flow has emitted once. The column and row counts are
        // discarded and only trigger a new layout when the palette's shape changes.
        launch {
            combine(
                viewModel.isLocked,
                drawSettingsRepository.paletteColumnCount(),
                drawSettingsRepository.paletteRowCount()
            ) { isLocked, _, _ ->
                isLocked
            }.collect {
                updateSettingsLayout()
            }
        }

        // The edit palette appears only when it is requested, the palette is locked and the first
        // tab index (0) is selected. The column count only triggers a recheck.
        launch {
            combine(
                viewModel.isVisibleEditPalette,
                viewModel.isLocked,
                drawSettingsRepository.paletteColumnCount(),
                viewModel.editPaletteTabIndex
            ) { isVisibleEditPalette, isLocked, _, tabIndex ->
                isVisibleEditPalette && isLocked && tabIndex == 0
            }.collect {
                binding.editPaletteLayout.visibility = if (it) View.VISIBLE else View.GONE
            }
        }

        // isLocked is discarded and only triggers a new report; the presenter receives the layers,
        // the animation flag and the frame index.
        launch {
            combine(
                viewModel.isLocked,
                viewModel.layers,
                viewModel.isAnimation,
                viewModel.currentFrameIndex
            ) { _, layers, isAnimation, frameIndex ->
                Triple(layers, isAnimation, frameIndex)
            }.collect { (layers, isAnimation, frameIndex) ->
                presenter.onLayerStateChanged(layers, isAnimation, frameIndex)
            }
        }

        launch {
            viewModel.selectedColorIndex.collect {
                colorPaletteAdapter.setSelectedIndex(it)
            }
        }

        launch {
            viewModel.paletteColors.collect {
                colorPaletteAdapter.submitList(it)
            }
        }

        launch {
            viewModel.paletteName.collect {
                binding.editPaletteTextView.text = it
            }
        }

        // Selection drawing needs the drawing size and the visible area as well as the selection
        // itself, so a change in any of them redraws it.
        launch {
            combine(
                viewModel.selectedArea,
                viewModel.drawSize,
                binding.visibleAreaView.visibleDrawArea
            ) { selectedArea, drawSize, visibleArea ->
                Triple(selectedArea, drawSize, visibleArea)
            }.collect { (selectedArea, drawSize, visibleArea) ->
                binding.visibleAreaView.setSelectedArea(selectedArea, drawSize, visibleArea)
            }
        }

        // The ad banner changes the top inset, which changes both the tool area and the palette
        // heights.
        launch {
            viewModel.isVisibleAd.collect {
                updateSettingsLayout()
            }
        }

        launch {
            viewModel.isVisibleTimeline.collect {
                binding.recyclerView.visibility = if (it) View.VISIBLE else View.GONE
            }
        }

        launch {
            viewModel.isHidden.collect {
                updateSettingsLayout()
            }
        }

        launch {
            viewModel.isUndoAvailable.collect {
                binding.undoButtonView.isEnabled = it
            }
        }

        launch {
            viewModel.isRedoAvailable.collect {
                binding.redoButtonView.isEnabled = it
            }
        }

        launch {
            binding.visibleAreaView.selectResizeEdgeTouchState.collect {
                presenter.onSelectResizeEdgeTouchStateChanged(it)
            }
        }

        // The layer panel's eye icon hides the background image.
        launch {
            // It shows the part of the image under the visible area of the drawing, as the layers do.
            kotlinx.coroutines.flow.combine(
                viewModel.backgroundImage, presenter.backgroundImageVisible, binding.visibleAreaView.visibleDrawArea, viewModel.drawSize
            ) { image, visible, area, size ->
                if (!visible || image == null) return@combine null
                // The scale factors convert drawing units to image pixels. For example, a 200 x
                // 200 image on a 100 x 100 drawing gives 2. An area at (10, 20) sized 30 x 40 then
                // crops x 20, y 40, 60 wide and 80 tall.
                val scaleX = image.width.toFloat() / size.width
                val scaleY = image.height.toFloat() / size.height
                // The clamps keep the crop inside the image and at least 1 pixel wide and tall,
                // since createBitmap rejects rectangles that fall outside the source.
                val left = (area.leftTop.x * scaleX).toInt().coerceIn(0, image.width - 1)
                val top = (area.leftTop.y * scaleY).toInt().coerceIn(0, image.height - 1)
                Bitmap.createBitmap(image, left, top,
                    (area.size.width * scaleX).toInt().coerceIn(1, image.width - left), (area.size.height * scaleY).toInt().coerceIn(1, image.height - top))
            }.collect {
                // With filtering off, the cropped image is scaled without smoothing, so its pixels
                // keep hard edges; a null result clears the background.
                binding.scalableImageView.background = it?.let { BitmapDrawable(resources, it).apply { isFilterBitmap = false } }
            }
        }

        launch {
            viewModel.tool.collect {
                binding.visibleAreaView.setTool(it)
            }
        }

        launch {
            viewModel.isVisibleLayerContainer.collect {
                if (it) showLayerContainer() else hideLayerContainer()
            }
        }

        // Onion skin (view settings menu): while enabled, the frame before / after the active one shows under
        // the layers, following the frame, its layers and the timeline, at the menu's opacity (1 - overlayAlpha).
        launch {
            // layers and frames are ignored in the lambda; they only make the onion skin redraw
            // when the drawing or the timeline changes. The previous view gets the frame at index
            // - 1, and the next view below gets index + 1.
            combine(viewModel.isOnionSkinPrevious, viewModel.currentFrameIndex, viewModel.layers, viewModel.frames) { isEnabled, frameIndex, _, _ ->
                if (isEnabled) presenter.onionSkinFrame(frameIndex - 1) else null
            }.collect { binding.onionSkinPreviousFrameView.setFrame(it) }
        }
        launch {
            combine(viewModel.isOnionSkinNext, viewModel.currentFrameIndex, viewModel.layers, viewModel.frames) { isEnabled, frameIndex, _, _ ->
                if (isEnabled) presenter.onionSkinFrame(frameIndex + 1) else null
            }.collect { binding.onionSkinAfterFrameView.setFrame(it) }
        }
        // An overlayAlpha of 0.3 shows both onion-skin views at 0.7 opacity.
        launch {
            viewModel.overlayAlpha.collect {
                binding.onionSkinPreviousFrameView.alpha = 1f - it
                binding.onionSkinAfterFrameView.alpha = 1f - it
            }
        }

        disposables.add(
            binding.visibleAreaView.pointerUpdated.subscribe { (previousPosition, currentPosition) ->
                presenter.onPointerUpdated(previousPosition, currentPosition)
            }
        )
        disposables.add(
            binding.visibleAreaView.pointerMoved.subscribe {
                presenter.onPointerMoved(it)
            }
        )
        disposables.add(
            binding.visibleAreaView.onPanBegin.subscribe { presenter.onPanBegin() }
        )
        disposables.add(
            binding.visibleAreaView.onScaleBegin.subscribe { presenter.onScaleBegin() }
        )
        // Pen touches are reported only while isHidden is true. Down starts a stroke and up or
        // cancel ends it, both at the canvas view's current cell position; every other action is
        // ignored.
        disposables.add(
            binding.visibleAreaView.touchPhaseForPenMode.subscribe { event ->
                if (viewModel.isHidden.value) {
                    when (event.action) {
                        MotionEvent.ACTION_DOWN -> presenter.onPenDown(binding.visibleAreaView.cellPointerPosition)
                        MotionEvent.ACTION_UP,
                        MotionEvent.ACTION_CANCEL -> presenter.onPenUp(binding.visibleAreaView.cellPointerPosition)
                    }
                }
            }
        )
        // The presenter receives the activity and both view models only after everything above is
        // wired.
        presenter.onCreated(this, viewModel, drawViewModel)
    }

    /**
     * The coroutines and subscriptions are stopped first, so nothing writes to the views or the
     * presenter while the ad view and presenter are torn down.
     */
    override fun onDestroy() {
        cancel()
        disposables.clear()
        binding.adView.destroy()
        presenter.detach()
        binding.root.viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
        super.onDestroy()
    }

    /**
     * Clearing the flags shows the system bars again while the screen is paused;
     * onWindowFocusChanged reapplies them.
     */
    override fun onPause() {
        presenter.pause()
        binding.adView.pause()
        window.decorView.systemUiVisibility = 0
        super.onPause()
    }

    /**
     * The presenter is told after the default back handling has run.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        presenter.onBackPressed()
    }

    /**
     * The request codes match those used above: 1 apply, 2 dismiss, 3 export, 4 preview, and 5
     * image pick. Only a non-empty result whose first entry is granted counts, and a denial does
     * nothing.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        val granted = grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED
        when (requestCode) {
            1 -> if (granted) presenter.onApplyConfirmed()
            2 -> if (granted) presenter.onDismissConfirmed()
            3 -> if (granted) presenter.onExportConfirmed()
            4 -> if (granted) presenter.onPreviewPermission()
            5 -> if (granted) requestImagePick()
        }
    }

    override fun onResume() {
        super.onResume()
        presenter.onResume()
        binding.adView.resume()
    }

    /**
     * Reapplied on every focus change, because dialogs, other apps and onPause can change the
     * system bar state.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        applySystemUiFlags()
    }

    /**
     * createIntent is the way in: it writes the "DRAW" extra that the draw property reads.
     */
    companion object {
        /**
         * Used both as purchaseSource and as the source id handed to the draw-size dialog.
         */
        private const val DRAW_REQUEST_ID = 46

        /**
         * Opens the editor on a draw of the older model, handed on as the Draw read under "DRAW".
         */
        fun createIntent(context: Context, draw: net.garvalor.norlalia.ui.draw.drawcommon.Draw): Intent =
            Intent(context, DrawActivity::class.java)
                .putExtra("DRAW", Draw(draw.id, DrawType.fromString(draw.drawType.key)))
    }
}
