/*
 * Runs the pixel drawing screen as the view and navigator for DrawPresenter. Taps and touches on
 * the canvas, dot button, palette strip and mode buttons go to the presenter, together with the
 * canvas's current color map and selection. The presenter writes its results into DrawViewModel,
 * whose LiveData observers push them back into CanvasView and the controls. The settings bottom
 * sheet, dialogs and permission results call into the presenter the same way. Layout is sized
 * after the first global layout and again on each pen mode change, and that sizing also switches
 * the full-screen window flags.
 */
package net.garvalor.norlalia.ui.draw.v2

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager

import com.google.android.gms.ads.AdRequest
import com.google.android.material.bottomsheet.BottomSheetBehavior

import io.reactivex.disposables.CompositeDisposable

import net.garvalor.norlalia.R
import net.garvalor.norlalia.analytics.NorlaliaAnalytics
import net.garvalor.norlalia.analytics.LogEvent
import net.garvalor.norlalia.analytics.ScreenName
import net.garvalor.norlalia.analytics.Source
import net.garvalor.norlalia.databinding.ActivityDrawBinding
import net.garvalor.norlalia.extension.dp
import net.garvalor.norlalia.ui.common.CustomItemDecoration
import net.garvalor.norlalia.ui.draw.createcanvas.SelectCanvasSizeContract
import net.garvalor.norlalia.ui.draw.createcanvas.SelectCanvasSizeDialogFragment
import net.garvalor.norlalia.ui.draw.createcanvas.SelectPaletteContract
import net.garvalor.norlalia.ui.draw.createcanvas.SelectPaletteDialogFragment
import net.garvalor.norlalia.ui.work.post.UploadWorkActivity
import net.garvalor.norlalia.util.PermissionUtils

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class DrawActivity :
    AppCompatActivity(),
    DrawContract.View,
    DrawContract.Navigator,
    SelectCanvasSizeContract.Navigator,
    SelectPaletteContract.Navigator,
    DrawSettingViewListener,
    MessageDialogFragmentListener {
    /**
     * Request codes tell apart which action resumes in onRequestPermissionsResult, and the tab
     * indices are matched against selectedEditColorTabIndex to pick the edit palette fragment.
     */
    companion object {
        const val KEY_CANVAS_ID = "canvas_id"
        private const val BUNDLE_KEY_SHOW_TUTORIAL = "BUNDLE_KEY_SHOW_TUTORIAL"
        private const val REQUEST_CODE_PERMISSION_SAVE = 1
        private const val REQUEST_CODE_PERMISSION_SHARE = 2
        private const val REQUEST_CODE_PERMISSION_SAVE_GIF = 3

        private const val EDIT_COLOR_TAB_INDEX_PRESET = 0
        private const val EDIT_COLOR_TAB_INDEX_VALUE = 1
        private const val EDIT_COLOR_TAB_INDEX_MY_PALETTE = 2

        /**
         * Both extras are read back in onCreate: a missing canvas id falls back to 0, and a
         * missing tutorial flag falls back to false.
         */
        fun createIntent(context: Context, canvasId: Long, showTutorial: Boolean = false): Intent {
            return Intent(context, DrawActivity::class.java).apply {
                putExtra(KEY_CANVAS_ID, canvasId)
                putExtra(BUNDLE_KEY_SHOW_TUTORIAL, showTutorial)
            }
        }
    }

    private lateinit var binding: ActivityDrawBinding
    /**
     * Settings sheet that onNavClicked expands; onClickBackground hides it again.
     */
    private lateinit var behavior: BottomSheetBehavior<DrawSettingView>
    /**
     * Created in code in onCreate rather than inflated, so it exists only after onCreate has added
     * it to canvasContainer.
     */
    private lateinit var canvasView: CanvasView
    private val presenter: DrawPresenter by viewModel()
    private val viewModel: DrawViewModel by viewModel()
    private val analytics: NorlaliaAnalytics by inject()
    private val disposables = CompositeDisposable()
    /**
     * Palette drag state: -1 in both positions means no drag is in progress, fromPosition keeps
     * the first source of a drag, and toPosition keeps the latest target.
     */
    private var fromPosition = -1
    private var toPosition = -1
    /**
     * Dot button height chosen by updateLayout; hidePaletteView restores it, and it stays 0 until
     * updateLayout has run once.
     */
    private var pushButtonHeight = 0
    /**
     * True while a palette item is being dragged, so the palette touch listener does not also
     * treat the drag as a color pick.
     */
    private var moving = false
    private var decideLayoutOnGlobalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null
    /**
     * Every assignment reapplies the system UI flags through updateWindow, so updateLayout only
     * has to set this value.
     */
    private var shouldFullScreen = false
        set(value) {
            field = value
            updateWindow()
        }
    private lateinit var itemTouchHelper: ItemTouchHelper

    @SuppressLint("CheckResult")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_draw)

        // The sheet starts hidden and is shown only by the settings button.
        behavior = BottomSheetBehavior.from(binding.drawSettingView)
        behavior.state = BottomSheetBehavior.STATE_HIDDEN
        // Lets a sheet that has been fully expanded close as soon as it is dragged below half. For
        // example, after STATE_EXPANDED a slide offset of 0.4 hides it, while the first opening
        // slide is left alone.
        var alreadyExpended = false
        behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                if (alreadyExpended && slideOffset < 0.5f) {
                    behavior.state = BottomSheetBehavior.STATE_HIDDEN
                }
            }

            override fun onStateChanged(bottomSheet: View, newState: Int) {
                if (newState == BottomSheetBehavior.STATE_EXPANDED) {
                    alreadyExpended = true
                } else if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    alreadyExpended = false
                }
            }
        })

        // Applies the window flags once with shouldFullScreen still false, before updateLayout has
        // decided the real mode.
        updateWindow()

        // The welcome dialog carries the id MESSAGE_ID_WELCOME, which
        // onClickOkMessageDialogFragmentListener matches to open the tutorial.
        if (intent.getBooleanExtra(BUNDLE_KEY_SHOW_TUTORIAL, false)) {
            MessageDialogFragment.createInstance(
                null,
                getString(R.string.welcome_message),
                getString(R.string.ok),
                id = "MESSAGE_ID_WELCOME"
            ).show(supportFragmentManager, MessageDialogFragment::class.java.simpleName)
        }

        // レイアウトを決定
        decideLayoutOnGlobalLayoutListener = object : ViewTreeObserver.OnGlobalLayoutListener {
            // Root width and height are zero before the first layout pass. The listener runs
            // updateLayout once, after sizes are known, and removes itself first so later layout
            // passes do not resize the screen again.
            override fun onGlobalLayout() {
                binding.root.viewTreeObserver.removeOnGlobalLayoutListener(decideLayoutOnGlobalLayoutListener)
                updateLayout()
            }
        }
        binding.root.viewTreeObserver.addOnGlobalLayoutListener(decideLayoutOnGlobalLayoutListener)

        // The canvas fills its container; its size and contents come later from resetCanvasView
        // and the colorMap observer.
        canvasView = CanvasView(this).apply {
            val layoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            binding.canvasContainer.addView(this, layoutParams)
        }

        binding.settingImageView.setOnClickListener {
            onNavClicked()
        }

        binding.drawPreventClickView.setOnClickListener {
            presenter.onClickDrawPrevent()
        }
        binding.paletteImageView.setOnClickListener {
            presenter.onClickPalette()
        }
        binding.undoImageView.setOnClickListener {
            presenter.onClickUndo()
        }
        binding.redoImageView.setOnClickListener {
            presenter.onClickRedo()
        }
        binding.gridImageView.setOnClickListener {
            presenter.onClickGrid()
        }

        binding.drawModeImageView.setOnClickListener {
            presenter.onClickDrawMode()
        }

        binding.drawModePreventClickView.setOnClickListener {
            presenter.onClickDrawModePreventView()
        }

        // Mode changes pass the canvas's current color map and selection corner, so the presenter
        // can settle any pending selection or shape before it switches modes.
        binding.drawModeDrawImageView.setOnClickListener {
            presenter.onClickDrawModeDraw(canvasView.colorMap, canvasView.rectSelectLeftTopCellPoint)
        }
        binding.drawModeBucketImageView.setOnClickListener {
            presenter.onClickDrawModeBucket(canvasView.colorMap, canvasView.rectSelectLeftTopCellPoint)
        }
        binding.drawModeRectSelectImageView.setOnClickListener {
            presenter.onClickDrawModeRectSelect()
        }
        binding.drawModeLineImageView.setOnClickListener {
            presenter.onClickDrawModeLine(canvasView.colorMap, canvasView.rectSelectLeftTopCellPoint)
        }
        binding.drawModeCircleImageView.setOnClickListener {
            presenter.onClickDrawModeCircle(canvasView.colorMap, canvasView.rectSelectLeftTopCellPoint)
        }

        binding.editColorPresetTextView.setOnClickListener {
            presenter.onClickEditColorPreset()
        }

        binding.editColorValueTextView.setOnClickListener {
            presenter.onClickEditColorValue()
        }

        binding.editColorDorsaVanTextView.setOnClickListener {
            presenter.onClickEditColorDorsaVan()
        }

        setupViews()
        setupUserActions()

        // The activity draws its own header row, so the theme's action bar is hidden; the non-null
        // assertion requires the theme to provide one.
        supportActionBar!!.hide()

        binding.paletteRecyclerView.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        val colorPaletteAdapter = ColorPaletteAdapter()
        val displayMetrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(displayMetrics)
        // Fits 16 swatches across the screen: the width minus 4 dp padding on each side and 15
        // gaps of 2 dp, split into 16. For example, with widthPixels 1080, dp(4) = 12 and dp(2) =
        // 6, (1080 - 24 - 90) / 16 = 60.375 gives items 60 px wide.
        val colorPaletteItemWidth = ((
            displayMetrics.widthPixels - dp(4) * 2 - dp(2) * 15.0f) / 16.0f
            ).toInt()
        colorPaletteAdapter.setItemWidth(colorPaletteItemWidth)
        binding.paletteRecyclerView.adapter = colorPaletteAdapter
        binding.paletteRecyclerView.addItemDecoration(
            CustomItemDecoration(dp(2), dp(8), 0, dp(8), 0, 0)
        )

        // Lets palette items be dragged in any direction to reorder them; the swipe flags are 0,
        // so swiping never happens and onSwiped stays empty.
        itemTouchHelper = ItemTouchHelper(object : ItemTouchHelper.SimpleCallback(
            ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT,
            0
        ) {
            override fun getMovementFlags(
                recyclerView: RecyclerView,
                viewHolder: RecyclerView.ViewHolder
            ): Int {
                // Dragging is allowed only while the edit palette panel is open; returning 0 turns
                // it off in normal drawing.
                return if (viewModel.isVisibleEditPaletteView.value != true) 0
                else super.getMovementFlags(recyclerView, viewHolder)
            }

            @SuppressLint("CheckResult")
            override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
                // Moves the item only on screen for each step and records the positions; the
                // palette is committed once, when the drag ends.
                val fromPosition = viewHolder.adapterPosition
                if (this@DrawActivity.fromPosition == -1) this@DrawActivity.fromPosition = fromPosition
                this@DrawActivity.toPosition = target.adapterPosition
                binding.paletteRecyclerView.adapter?.notifyItemMoved(fromPosition, toPosition)
                return true
            }

            @SuppressLint("CheckResult")
            override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
                super.onSelectedChanged(viewHolder, actionState)
                when (actionState) {
                    // On release, reports the net move once, from the first source to the last
                    // target. For example, dragging item 3 over 4 and then 5 ends with
                    // onMoveColorPalette(3, 5). Both positions are then reset so the next drag
                    // starts clean.
                    ItemTouchHelper.ACTION_STATE_IDLE -> {
                        moving = false
                        if (fromPosition >= 0 && toPosition >= 0) {
                            presenter.onMoveColorPalette(fromPosition, toPosition)
                        }
                        fromPosition = -1
                        toPosition = -1
                    }

                    ItemTouchHelper.ACTION_STATE_DRAG -> {
                        moving = true
                    }
                }
            }

            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
            }
        })
        itemTouchHelper.attachToRecyclerView(binding.paletteRecyclerView)
        binding.paletteRecyclerView.addItemDecoration(itemTouchHelper)
        binding.paletteRecyclerView.setOnTouchListener { _, motionEvent ->
            if (!moving) {
                // Maps the touch x to one of 16 equal slots and clamps it to 0..15. For example,
                // with width 960 the slot is 60 px, so x = 130 gives 2.16 and selects index 2.
                // Returning false leaves the event to the RecyclerView so dragging still works.
                val position = minOf(15, maxOf(0, (motionEvent.x / (binding.paletteRecyclerView.width / 16)).toInt()))
                presenter.updateColorPaletteIndex(position)
            }
            return@setOnTouchListener false
        }

        binding.drawSettingView.setListener(this)

        val owner: LifecycleOwner = this
        // Observers only copy view model state into views; the presenter is the sole writer of
        // that state.
        viewModel.colorMap.observe(owner) {
            canvasView.colorMap = it
        }
        viewModel.currentColor.observe(owner) {
            canvasView.currentColor = it
        }
        // One mode value drives the highlight on every mode button and label, the canvas tool, and
        // which action buttons are shown.
        viewModel.drawMode.observe(owner) { drawMode ->
            binding.drawModeImageView.setDrawMode(drawMode)
            binding.drawModeDrawImageView.setDrawMode(drawMode)
            binding.drawModeBucketImageView.setDrawMode(drawMode)
            binding.drawModeRectSelectImageView.setDrawMode(drawMode)
            binding.drawModeLineImageView.setDrawMode(drawMode)
            binding.drawModeCircleImageView.setDrawMode(drawMode)
            binding.drawModeDrawTextView.setTextColor(
                ContextCompat.getColor(
                    this,
                    if (drawMode == DrawMode.Draw) R.color.draw_mode_selected else R.color.primary
                )
            )
            binding.drawModeBucketTextView.setTextColor(
                ContextCompat.getColor(
                    this,
                    if (drawMode == DrawMode.Bucket) R.color.draw_mode_selected else R.color.primary
                )
            )
            binding.drawModeRectSelectTextView.setTextColor(
                ContextCompat.getColor(
                    this,
                    if (drawMode.isRectSelect) R.color.draw_mode_selected else R.color.primary
                )
            )
            binding.drawModeLineTextView.setTextColor(
                ContextCompat.getColor(
                    this,
                    if (drawMode == DrawMode.Line) R.color.draw_mode_selected else R.color.primary
                )
            )
            binding.drawModeCircleTextView.setTextColor(
                ContextCompat.getColor(
                    this,
                    if (drawMode.isCircle) R.color.draw_mode_selected else R.color.primary
                )
            )

            canvasView.drawMode = drawMode

            // Animates the visibility changes below over 100 ms.
            TransitionManager.beginDelayedTransition(binding.container, AutoTransition().apply { duration = 100 })
            // Undo and redo are hidden while a circle or a rectangle selection is being moved;
            // copy/paste and flip are shown only while a selection is being moved.
            val visible = drawMode != DrawMode.CircleMoving && drawMode != DrawMode.RectSelectMoving
            binding.undoImageView.isVisible = visible
            binding.redoImageView.isVisible = visible

            binding.copyPasteImageView.isVisible = drawMode == DrawMode.RectSelectMoving
            binding.copyPasteTextView.isVisible = drawMode == DrawMode.RectSelectMoving
            binding.flipHorizontalImageView.isVisible = drawMode == DrawMode.RectSelectMoving
            binding.flipHorizontalTextView.isVisible = drawMode == DrawMode.RectSelectMoving
        }
        viewModel.isEnableContinuousCopy.observe(owner) {
            binding.copyPasteTextView.text = if (it) getString(R.string.paste_continuously) else getString(R.string.copy)
        }
        // Rebuilds the swatch list with the current index marked as selected. Nothing is drawn
        // until an index has been set; the index observer below then fills it in.
        viewModel.colorPalette.observe(owner) { colorPalette ->
            viewModel.colorPaletteIndex.value?.also { index ->
                val adapter = binding.paletteRecyclerView.adapter as ColorPaletteAdapter
                adapter.setViewModels(
                    colorPalette.colors.mapIndexed { i, colorCode ->
                        ColorPencilViewModel(
                            colorCode,
                            i == index
                        )
                    }
                )
            }
        }
        // The same rebuild, triggered by an index change. A null index still lists the colors,
        // just with none selected.
        viewModel.colorPaletteIndex.observe(owner) { index ->
            viewModel.colorPalette.value?.colors?.also { colors ->
                val adapter = binding.paletteRecyclerView.adapter as ColorPaletteAdapter
                adapter.setViewModels(
                    colors.mapIndexed { i, colorCode ->
                        ColorPencilViewModel(
                            colorCode,
                            index != null && i == index
                        )
                    }
                )
            }
        }
        viewModel.gridMode.observe(owner) {
            canvasView.gridMode = it
        }
        viewModel.isVisibleDrawModeContainer.observe(owner) {
            binding.drawModeTriangleView.isVisible = it
            binding.drawModeContainer.isVisible = it
            binding.drawModePreventClickView.isVisible = it
        }
        viewModel.isVisibleEditPaletteView.observe(owner) {
            if (it) showPaletteView() else hidePaletteView()
        }
        viewModel.movingColorMap.observe(owner) {
            canvasView.setMovingColorMap(it)
        }
        // A new ad request is made each time the flag turns true; when it is false the banner
        // takes no space.
        viewModel.visibleAds.observe(owner) { it ->
            if (it) {
                binding.adsView.loadAd(AdRequest.Builder().build())
                binding.adsView.visibility = View.VISIBLE
            } else {
                binding.adsView.visibility = View.GONE
            }
        }
        // Each tab highlights its own label, dims the other two, and replaces the edit palette
        // container with that tab's fragment. Any other index changes nothing.
        viewModel.selectedEditColorTabIndex.observe(owner) { index ->
            when (index) {
                EDIT_COLOR_TAB_INDEX_PRESET -> {
                    binding.editColorPresetTextView.setTextColor(ContextCompat.getColor(this, R.color.tablayout_selected))
                    binding.editColorValueTextView.setTextColor(ContextCompat.getColor(this, R.color.tablayout_deselected))
                    binding.editColorDorsaVanTextView.setTextColor(ContextCompat.getColor(this, R.color.tablayout_deselected))
                    supportFragmentManager.beginTransaction()
                        .replace(binding.editPaletteFragmentContainer.id, EditColorPresetFragment.createInstance())
                        .commit()
                }
                EDIT_COLOR_TAB_INDEX_VALUE -> {
                    binding.editColorPresetTextView.setTextColor(ContextCompat.getColor(this, R.color.tablayout_deselected))
                    binding.editColorValueTextView.setTextColor(ContextCompat.getColor(this, R.color.tablayout_selected))
                    binding.editColorDorsaVanTextView.setTextColor(ContextCompat.getColor(this, R.color.tablayout_deselected))
                    supportFragmentManager.beginTransaction()
                        .replace(binding.editPaletteFragmentContainer.id, EditColorValueFragment.createInstance())
                        .commit()
                }
                EDIT_COLOR_TAB_INDEX_MY_PALETTE -> {
                    binding.editColorPresetTextView.setTextColor(ContextCompat.getColor(this, R.color.tablayout_deselected))
                    binding.editColorValueTextView.setTextColor(ContextCompat.getColor(this, R.color.tablayout_deselected))
                    binding.editColorDorsaVanTextView.setTextColor(ContextCompat.getColor(this, R.color.tablayout_selected))
                    supportFragmentManager.beginTransaction()
                        .replace(binding.editPaletteFragmentContainer.id, EditColorDorsaVanFragment.createInstance())
                        .commit()
                }
            }
        }
        // Pen mode changes the layout, so the screen is measured again here as well as after the
        // first layout.
        viewModel.isEnabledPenMode.observe(owner) {
            binding.drawSettingView.setEnabledPenMode(it)
            canvasView.setPenMode(it)
            updateLayout()
        }
        viewModel.cursorSpeedProgress.observe(owner) {
            binding.drawSettingView.setCursorSpeedProgress(it)
        }
        viewModel.isEnabledPixelPerfect.observe(owner) {
            binding.drawSettingView.setEnabledPixelPerfect(it)
        }
        viewModel.isEnabledTimeLapse.observe(owner) {
            binding.drawSettingView.setEnabledTimeLapse(it)
        }
        viewModel.infoViewState.observe(owner) {
            binding.infoView.setType(it)
        }

        // Pointer moves send the presenter the selection size in cells, so it can keep the cursor
        // and selection inside the canvas.
        disposables.add(
            canvasView.pointerUpdated
                .subscribe { updatePoint ->
                    presenter.pointerUpdated(updatePoint, canvasView.rectSelectXCellCount, canvasView.rectSelectYCellCount)
                }
        )

        // Pan and scale start pass the current map and selection, in the same way as the mode
        // buttons do.
        disposables.add(
            canvasView.onPanBegin
                .subscribe { presenter.onPanBegin(canvasView.colorMap, canvasView.rectSelectLeftTopCellPoint) }
        )

        disposables.add(
            canvasView.onScaleBegin
                .subscribe { presenter.onScaleBegin(canvasView.colorMap, canvasView.rectSelectLeftTopCellPoint) }
        )

        // In pen mode, touches on the canvas take the place of the dot button: down and up or
        // cancel call the same presenter methods as setupDotButton, using the canvas's cell
        // pointer position. When pen mode is off, these events are ignored.
        disposables.add(
            canvasView.touchPhaseForPenMode
                .subscribe { event ->
                    if (viewModel.isEnabledPenMode.value == true) {
                        when (event.action) {
                            MotionEvent.ACTION_DOWN -> presenter.pushButtonDown(canvasView.cellPointerPosition)
                            MotionEvent.ACTION_UP,
                            MotionEvent.ACTION_CANCEL ->
                                presenter.pushButtonUp(
                                    canvasView.colorMap,
                                    canvasView.cellPointerPosition,
                                    canvasView.rectSelectLeftTopCellPoint,
                                    canvasView.rectSelectXCellCount,
                                    canvasView.rectSelectYCellCount
                                )
                        }
                    }
                }
        )

        // Runs last, so every observer and subscription above is already in place when the
        // presenter loads the canvas and starts writing state.
        presenter.setup(this, this, viewModel)
        presenter.onCreate(intent.getLongExtra(KEY_CANVAS_ID, 0))
    }

    /**
     * Ends the canvas subscriptions and detaches the presenter before the views go away. Removing
     * the layout listener a second time has no effect if it has already removed itself.
     */
    override fun onDestroy() {
        disposables.clear()
        presenter.detach()

        binding.root.viewTreeObserver.removeOnGlobalLayoutListener(decideLayoutOnGlobalLayoutListener)
        super.onDestroy()
    }

    @SuppressLint("CheckResult")
    override fun onResume() {
        super.onResume()
        binding.adsView.resume()
        updateWindow()
    }

    /**
     * Puts the system bars back while the activity is in the background; onResume applies the
     * screen's flags again.
     */
    @SuppressLint("CheckResult")
    override fun onPause() {
        binding.adsView.pause()
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_VISIBLE
        super.onPause()
    }

    private fun setupViews() {
        setupDotButton()
    }

    private fun setupUserActions() {
        binding.copyPasteImageView.setOnClickListener {
            presenter.onClickCopyPaste(canvasView.colorMap, canvasView.rectSelectLeftTopCellPoint)
        }
        binding.flipHorizontalImageView.setOnClickListener {
            presenter.onClickFlipHorizontal()
        }
    }

    /**
     * While the edit palette panel is open, a view that blocks drawing is shown, and the dot
     * button is given a fixed 320 dp height.
     */
    private fun showPaletteView() {
        binding.editPaletteContainer.visibility = View.VISIBLE
        binding.drawPreventClickView.visibility = View.VISIBLE

        val constraintSet = ConstraintSet()
        constraintSet.clone(binding.container)
        val height = dp(320)
        constraintSet.constrainHeight(binding.dotButton.id, height)
        constraintSet.applyTo(binding.container)
    }

    /**
     * Gives the dot button back the height that updateLayout last chose.
     */
    private fun hidePaletteView() {
        binding.editPaletteContainer.visibility = View.GONE
        binding.drawPreventClickView.visibility = View.GONE

        val constraintSet = ConstraintSet()
        constraintSet.clone(binding.container)
        constraintSet.constrainHeight(binding.dotButton.id, pushButtonHeight)
        constraintSet.applyTo(binding.container)
    }

    private fun setupDotButton() {
        // Turns the press and release of the dot button into pen down and pen up. Returning true
        // takes the whole gesture, so the button gets no click handling of its own.
        binding.dotButton.setOnTouchListener { _: View, event: MotionEvent ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> presenter.pushButtonDown(canvasView.cellPointerPosition)
                MotionEvent.ACTION_UP,
                MotionEvent.ACTION_CANCEL ->
                    presenter.pushButtonUp(
                        canvasView.colorMap,
                        canvasView.cellPointerPosition,
                        canvasView.rectSelectLeftTopCellPoint,
                        canvasView.rectSelectXCellCount,
                        canvasView.rectSelectYCellCount
                    )
            }
            true
        }
    }

    override fun showMessage(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show()
    }

    override fun showMessageDialog(title: String, message: String, okText: String) {
        MessageDialogFragment.createInstance(title, message, okText)
            .show(supportFragmentManager, MessageDialogFragment::class.java.simpleName)
    }

    override fun showReleaseNoteDialog() {
    }

    /**
     * scales is matched to titles by index, so the tapped row i saves at scales[i].
     */
    override fun showSaveScaleDialog(titles: Array<CharSequence>, scales: IntArray) {
        val builder = AlertDialog.Builder(this)
        builder.setTitle(getString(R.string.save_title))
        builder.setItems(titles) { _: DialogInterface, i: Int -> presenter.onSelectSaveImageSize(scales[i]) }
        builder.show()
    }

    override fun showShareScaleDialog(titles: Array<CharSequence>, scales: IntArray) {
        val builder = AlertDialog.Builder(this)
        builder.setTitle(getString(R.string.share_title))
        builder.setItems(titles) { _: DialogInterface, i: Int -> presenter.onSelectShareImageSize(scales[i]) }
        builder.show()
    }

    /**
     * Called by the presenter when a canvas is loaded or resized, so the canvas view can fit the
     * new map.
     */
    override fun resetCanvasView(colorMap: ColorMap) {
        canvasView.requestResize(colorMap)
    }

    override fun setResultOk() {
        setResult(Activity.RESULT_OK)
    }

    /**
     * Only the welcome dialog's OK has an action; any other id does nothing.
     */
    override fun onClickOkMessageDialogFragmentListener(id: String) {
        when (id) {
            "MESSAGE_ID_WELCOME" -> {
                startActivity(TutorialActivity.createIntent(this))
            }
        }
    }

    /**
     * Reaches the behavior of the same settings view again, so it has the same effect as setting
     * behavior.state.
     */
    override fun onClickBackground() {
        BottomSheetBehavior.from(binding.drawSettingView).state = BottomSheetBehavior.STATE_HIDDEN
    }

    private fun onNavClicked() {
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    /**
     * Resumes the action that asked for storage permission, matched by its request code, and only
     * when the first result is granted. A denied or empty result does nothing.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        when (requestCode) {
            REQUEST_CODE_PERMISSION_SAVE -> {
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    presenter.showSaveImage()
                }
            }
            REQUEST_CODE_PERMISSION_SHARE -> {
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    presenter.showShareImage()
                }
            }
            REQUEST_CODE_PERMISSION_SAVE_GIF -> {
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    presenter.onClickExportTimeLapse()
                }
            }
        }
    }

    /**
     * Puts a line with the current size at the top of the list. Real options start at index 1, so
     * a tap on which maps to sizes[which - 1]; for example, which = 2 picks sizes[1].
     */
    override fun showResizeDialog(titles: Array<CharSequence>, currentSize: Int, sizes: List<Int>) {
        AlertDialog.Builder(this)
            .setTitle(getString(R.string.draw_setting_resize_canvas)).apply {
                setItems(
                    arrayOf<CharSequence>(getString(R.string.resize_canvas_description, currentSize, currentSize)) + titles
                ) { _, which ->
                    // the first item is only a description
                    if (which == 0) return@setItems
                    presenter.onSelectResizeSize(sizes[which - 1])
                }
            }.show()
    }

    @SuppressLint("CheckResult")
    override fun showSelectPalette(source: Source, size: Int) {
        SelectPaletteDialogFragment.createInstance(source, size)
            .show(supportFragmentManager, SelectPaletteDialogFragment.TAG)
    }

    /**
     * Both entry points reload the given canvas in this same activity, through the presenter,
     * instead of starting a new screen.
     */
    override fun showDraw(canvasId: Long) {
        presenter.loadCanvas(canvasId)
    }

    override fun showDrawV2(canvasId: Long) {
        presenter.loadCanvas(canvasId)
    }

    /**
     * The canvas is cleared only from the dialog's OK button; the click is logged as soon as the
     * dialog is shown, whatever the user picks.
     */
    override fun onClickClear() {
        AlertDialog.Builder(this)
            .setTitle(getString(R.string.clear_title))
            .setPositiveButton(android.R.string.ok) { _, _ -> presenter.onClickClearFromDialog() }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
        analytics.logEvent(LogEvent.DrawNavigationClearClicked())
    }

    override fun onClickResizeCanvas() {
        presenter.onClickResize()
    }

    /**
     * Size selection continues in SelectCanvasSizeDialogFragment, which reports back through this
     * activity as its navigator.
     */
    override fun onClickNewCanvas() {
        SelectCanvasSizeDialogFragment.createInstance(Source(ScreenName.DRAW))
            .show(supportFragmentManager, SelectCanvasSizeDialogFragment.TAG)
        analytics.logEvent(LogEvent.DrawNavigationCreateNewCanvasClicked())
    }

    override fun onClickPost() {
        presenter.onClickPost()
    }

    /**
     * The request code given here is the one onRequestPermissionsResult matches to share after a
     * grant. The click is logged whether or not permission is already held.
     */
    override fun onClickShare() {
        if (PermissionUtils.isPermissionGranted(this, Manifest.permission.WRITE_EXTERNAL_STORAGE, REQUEST_CODE_PERMISSION_SHARE)) {
            presenter.showShareImage()
        }
        analytics.logEvent(LogEvent.DrawNavigationShareClicked())
    }

    override fun onClickSave() {
        if (PermissionUtils.isPermissionGranted(this, Manifest.permission.WRITE_EXTERNAL_STORAGE, REQUEST_CODE_PERMISSION_SAVE)) {
            presenter.showSaveImage()
        }
        analytics.logEvent(LogEvent.DrawNavigationExportClicked())
    }

    override fun onClickFinish() {
        finish()
    }

    override fun onCheckedChangedPixelPerfectSwitch(isChecked: Boolean) {
        presenter.onCheckedChangedPixelPerfectSwitch(isChecked)
    }

    override fun onCursorProgressChanged(progress: Int) {
        presenter.onCursorProgressChanged(progress)
    }

    override fun onCheckedChangedPenModeSwitch(isChecked: Boolean) {
        presenter.onCheckedChangedPenModeSwitch(isChecked)
    }

    override fun onCheckedChangedTimeLapseSwitch(isChecked: Boolean) {
        presenter.onCheckedChangedTimeLapseSwitch(isChecked)
    }

    /**
     * Export goes ahead at once if permission is already held; otherwise it resumes through
     * REQUEST_CODE_PERMISSION_SAVE_GIF.
     */
    override fun onClickExportTimeLapse() {
        if (PermissionUtils.isPermissionGranted(this, Manifest.permission.WRITE_EXTERNAL_STORAGE, REQUEST_CODE_PERMISSION_SAVE_GIF)) {
            presenter.onClickExportTimeLapse()
        }
    }

    /**
     * Reapplies the screen's window flags once a dialog has closed.
     */
    override fun onDetached() {
        updateWindow()
    }

    private fun updateWindow() {
        // Both modes hide the status bar and lay out behind it; only full-screen mode also hides
        // the navigation bar. IMMERSIVE_STICKY lets a swipe show the bars for a short time without
        // removing these flags.
        window.decorView.systemUiVisibility = if (shouldFullScreen) {
            (
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    or View.SYSTEM_UI_FLAG_FULLSCREEN
                    or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                )
        } else {
            (
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    or View.SYSTEM_UI_FLAG_FULLSCREEN
                )
        }
    }

    /**
     * Decides how tall the palette and the push button are from the space left for the canvas. Pen
     * mode shrinks the button to 1 px because canvas touches replace it.
     */
    private fun updateLayout() {
        if (viewModel.isEnabledPenMode.value == true) {
            pushButtonHeight = 1 // minimum space
            val constraintSet = ConstraintSet()
            constraintSet.clone(binding.container)
            constraintSet.constrainHeight(binding.paletteRecyclerView.id, dp(100))
            constraintSet.constrainHeight(binding.dotButton.id, pushButtonHeight)
            constraintSet.applyTo(binding.container)
            shouldFullScreen = false
        } else {
            val bottomMargin = if (viewModel.visibleAds.value == true) {
                dp(50) // 広告バナーの高さ
            } else {
                0
            }
            val headerHeight = resources.getDimensionPixelSize(R.dimen.tool_bar_size)
            val paletteHeight = resources.getDimensionPixelSize(R.dimen.draw_palette_height)
            val pushButtonBottomMargin = resources.getDimensionPixelSize(R.dimen.draw_push_button_bottom_margin)
            val pushButtonHeightNormal = resources.getDimensionPixelSize(R.dimen.draw_push_button_height)
            // Height left for the canvas once ads, header, palette, push button and its margin are
            // taken away. For example, a root 1920 px high with 150 + 168 + 150 + 300 + 60 px used
            // leaves 1092 px.
            val availableHeight = binding.root.height - (bottomMargin + headerHeight + paletteHeight + pushButtonHeightNormal + pushButtonBottomMargin)
            val canvasExtraMarginTop = resources.getDimensionPixelOffset(R.dimen.canvas_extra_margin_top)
            // The canvas is square with the screen width, so a screen that is too short falls back
            // to a compact layout. In the example, 1092 is less than a width of 1080 plus a 30 px
            // top margin, so the palette shrinks to 50 dp, the button is set to 120 dp, and the
            // window goes full screen.
            if (availableHeight < binding.root.width + canvasExtraMarginTop) {
                // 小さい場合
                pushButtonHeight = dp(120)
                val constraintSet = ConstraintSet()
                constraintSet.clone(binding.container)
                constraintSet.constrainHeight(binding.paletteRecyclerView.id, dp(50))
                constraintSet.constrainHeight(binding.dotButton.id, pushButtonHeight)
                constraintSet.applyTo(binding.container)
                shouldFullScreen = true
            } else {
                pushButtonHeight = resources.getDimensionPixelSize(R.dimen.draw_push_button_height)
                // 大きい場合
                val constraintSet = ConstraintSet()
                constraintSet.clone(binding.container)
                constraintSet.constrainHeight(binding.paletteRecyclerView.id, paletteHeight)
                constraintSet.constrainHeight(binding.dotButton.id, pushButtonHeight)
                constraintSet.applyTo(binding.container)
                shouldFullScreen = false
            }
        }
        updateWindow()
    }

    /**
     * The presenter decides what OK and Cancel mean for the time-lapse recording; this dialog only
     * passes on the user's choice.
     */
    override fun showConfirmDiscardTimeLapse() {
        val builder = AlertDialog.Builder(this)
        builder.setTitle(R.string.time_lapse_off_title)
        builder.setMessage(R.string.time_lapse_off_description)
        builder.setPositiveButton(android.R.string.ok, DialogInterface.OnClickListener { _, _ ->
            presenter.discardTimeLapseSelected()
        })
        builder.setNegativeButton(android.R.string.cancel, DialogInterface.OnClickListener { _, _ ->
            presenter.discardTimeLapseCanceled()
        })
        builder.show()
    }

    override fun showConfirmOverrideTimeLapse() {
        val builder = AlertDialog.Builder(this)
        builder.setTitle(R.string.time_lapse_override_title)
        builder.setMessage(R.string.time_lapse_override_description)
        builder.setPositiveButton(android.R.string.ok, DialogInterface.OnClickListener { _, _ ->
            presenter.overrideTimeLapseSelected()
        })
        builder.setNegativeButton(android.R.string.cancel, DialogInterface.OnClickListener { _, _ ->
            presenter.overrideTimeLapseCanceled()
        })
        builder.show()
    }

    /**
     * Passes the canvas id to the upload screen as an Int.
     */
    override fun showPostWork(canvasId: Long) {
        startActivity(UploadWorkActivity.createIntent(this, canvasId.toInt()))
    }
}
