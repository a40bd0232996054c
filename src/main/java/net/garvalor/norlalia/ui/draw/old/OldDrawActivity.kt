/*
 * Runs the older pixel-dot drawing screen: it builds a square OldDotSurfaceView in code, wires the
 * menu buttons, palette, dot button and side drawer to it, and hands persistence to
 * OldDrawPresenter. After each finished stroke, fill, undo, redo, clear or rectangle move, the
 * activity reads canvasView.colorMap and passes it to drawPresenter.saveColorMap. The presenter
 * receives the launch intent and saved state in onCreate and can drive the view back through the
 * OldDrawContract.View overrides, which resize the canvas, load a colour map, set the palette and
 * rebuild the export scale lists. Views are created before the presenter is set up, so those
 * callbacks find canvasView already initialised.
 */
package net.garvalor.norlalia.ui.draw.old

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.Toast
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.databinding.DataBindingUtil
import androidx.drawerlayout.widget.DrawerLayout
import analytics.NorlaliaSource
import java.text.SimpleDateFormat
import java.util.Locale
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import net.garvalor.norlalia.activities.BaseActivity
import net.garvalor.norlalia.R
import net.garvalor.norlalia.analytics.NorlaliaAnalytics
import net.garvalor.norlalia.analytics.LogEvent
import net.garvalor.norlalia.analytics.ScreenName
import net.garvalor.norlalia.component.ColorPaletteView
import net.garvalor.norlalia.databinding.ActivityOldDrawBinding
import net.garvalor.norlalia.model.Canvas
import net.garvalor.norlalia.component.NorlaliaToastView
import net.garvalor.norlalia.dialogs.TitleDialogListener
import net.garvalor.norlalia.service.GetUploadWorkInfoService
import net.garvalor.norlalia.service.SettingService
import net.garvalor.norlalia.sns.me.settings.SettingsActivity
import net.garvalor.norlalia.sns.work.upload.UploadWorkActivity
import net.garvalor.norlalia.ui.draw.create.CreateNewDrawActivity
import net.garvalor.norlalia.ui.draw.drawcommon.Draw
import net.garvalor.norlalia.ui.draw.drawcommon.DrawType
import net.garvalor.norlalia.util.Utils
import net.garvalor.norlalia.utils.DialogUtils
import net.garvalor.norlalia.utils.PermissionUtils
import org.koin.android.ext.android.inject
import upload.toUploadWorkInfo

/**
 * Implements both contract roles, so the same instance is passed twice to drawPresenter.setup.
 */
class OldDrawActivity : BaseActivity(),
    OldDrawContract.View,
    OldDrawContract.Navigator {

    /**
     * Koin resolves these dependencies lazily, on first access.
     */
    private val settingService: SettingService by inject()
    private val drawPresenter: OldDrawPresenter by inject()
    private val getUploadWorkInfoService: GetUploadWorkInfoService by inject()
    private val analytics: NorlaliaAnalytics by inject()
    /**
     * Holds the subscription started from the POST menu item; it is cleared in onDestroy.
     */
    private val disposables = CompositeDisposable()

    private lateinit var binding: ActivityOldDrawBinding
    /**
     * Created in setupCanvasView rather than inflated; onDestroy touches it, so onCreate must have
     * reached setupViews first.
     */
    private lateinit var canvasView: OldDotSurfaceView

    /**
     * Parallel lists: the index picked in a scale dialog selects both the title shown and the
     * multiplier used. They stay empty until updateToolsView runs, and until then the dialogs list
     * no items.
     */
    private var saveScales = ArrayList<Int>()
    private var shareScales = ArrayList<Int>()
    private var saveScaleTitles = ArrayList<CharSequence>()
    private var shareScaleTitles = ArrayList<CharSequence>()

    /**
     * The presenter is detached and the preview listener removed before teardown, so later
     * callbacks do not reach this activity or its binding.
     */
    override fun onDestroy() {
        drawPresenter.detach()
        canvasView.setOnPreviewListener(null)
        disposables.clear()
        super.onDestroy()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The binding must exist before any of the listeners below are attached.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_old_draw)

        binding.infoTitleTextView.setOnClickListener {
            drawerHeaderClicked()
        }
        binding.infoCanvasSizeTextView.setOnClickListener {
            drawerHeaderClicked()
        }
        binding.infoCreatedAtTextView.setOnClickListener {
            drawerHeaderClicked()
        }
        binding.infoUpdatedAtTextView.setOnClickListener {
            drawerHeaderClicked()
        }
        binding.drawerHeader.setOnClickListener {
            drawerHeaderClicked()
        }
        binding.previewImageView.setOnClickListener {
            onNavClicked()
        }
        binding.drawerImageView.setOnClickListener {
            onNavClicked()
        }
        binding.menuBarRectButton.setOnClickListener {
            rectClicked()
        }
        binding.menuBarPaletteButton.setOnClickListener {
            paletteClicked()
        }
        binding.menuBarUndoButton.setOnClickListener {
            undoClicked()
        }
        binding.menuBarRedoButton.setOnClickListener {
            redoClicked()
        }
        binding.menuBarGridButton.setOnClickListener {
            gridClicked()
        }
        binding.menuBarBucketButton.setOnClickListener {
            bucketClicked()
        }

        // setup view
        setupViews()
        setupDrawer()

        // Hides the action bar; the !! throws if the theme provides none.
        supportActionBar!!.hide()

        // setup presenter
        drawPresenter.setup(this, this)
        // The presenter receives the intent, which carries KEY_CANVAS_ID, and any saved state. It
        // runs after setupViews, so its view callbacks can use canvasView.
        drawPresenter.onCreate(intent, savedInstanceState)

    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        // Called after super, so the presenter adds its state to a bundle that already holds the
        // framework's own.
        drawPresenter.onSaveInstanceState(outState)
    }

    private fun setupViews() {
        // The canvas view must come first, because the preview, palette and dot-button setup all
        // reference canvasView.
        setupCanvasView()
        setupPreview()
        setupColorPaletteView()
        setupDotButton()
    }

    private fun setupCanvasView() {

        canvasView = OldDotSurfaceView(this)

        // The canvas is a square as wide as the screen, plus extra height on top. For example, a
        // 1080 px wide display with canvas_extra_top of 48 px gives a 1080 x 1128 view.
        val dispSize = resources.displayMetrics.widthPixels
        val extraTop = resources.getDimensionPixelSize(R.dimen.canvas_extra_top)
        val layoutParams = FrameLayout.LayoutParams(dispSize, dispSize + extraTop)

        binding.canvasContainer.addView(canvasView, layoutParams)
    }

    private fun setupPreview() {
        // Each preview bitmap the canvas emits replaces the image in previewImageView.
        canvasView.setOnPreviewListener(object : OldDotSurfaceView.OnPreviewListener {
            override fun OnPreviewChanged(bitmap: Bitmap) {
                binding.previewImageView.setImageBitmap(bitmap)
            }
        })
    }

    private fun setupColorPaletteView() {
        binding.paletteView.setOnColorChangedListener(object : ColorPaletteView.OnColorChangedListener {
            override fun onColorChanged(newIndex: Int, newColor: Int) {
                // Only the colour value is forwarded; the palette index is not used here.
                canvasView.setCurrentColor(newColor)
            }
        })
    }

    private fun setupDotButton() {

        binding.dotButton.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(view: View, event: MotionEvent): Boolean {
                // every touch on the dot button is consumed

                // RECT　SELECT MODE
                if (canvasView.mode == OldDotSurfaceView.MODE.RECT_SELECT) {

                    when (event.action) {
                        MotionEvent.ACTION_DOWN -> {
                            // set start position
                            if (!canvasView.isRectSelecting) {
                                canvasView.rectSelectStart()
                            }
                        }
                        MotionEvent.ACTION_UP,
                        MotionEvent.ACTION_CANCEL -> {
                            if (canvasView.isRectSelecting && !canvasView.isRectMoving) {
                                canvasView.rectSelectDoneAndMoveStart()
                                // The tutorial toasts keep appearing while the completed-move
                                // counter is below SHOW_RECT_TUTORIAL_COUNT, so they show for the
                                // first three moves.
                                if (settingService.movedByRectCount < SHOW_RECT_TUTORIAL_COUNT) {
                                    Toast.makeText(
                                        this@OldDrawActivity,
                                        getString(R.string.rect_tutorial_decide_move),
                                        Toast.LENGTH_LONG
                                    ).show()
                                }
                            } else if (canvasView.isRectMoving) {
                                canvasView.rectMoveDone()
                                drawPresenter.saveColorMap(canvasView.colorMap)
                                if (settingService.movedByRectCount < SHOW_RECT_TUTORIAL_COUNT) {
                                    Toast.makeText(
                                        this@OldDrawActivity,
                                        getString(R.string.rect_tutorial_unselect),
                                        Toast.LENGTH_LONG
                                    ).show()
                                }
                                // The counter grows only when a move completes, not when a
                                // selection is made.
                                settingService.incrementMovedByRectCount()
                            }
                        }
                    }

                    return true
                }

                // when view mode is not dot, consume without drawing.
                if (canvasView.mode != OldDotSurfaceView.MODE.DOT) {
                    return true
                }

                // Only press, release and cancel are handled; other actions such as moves are
                // consumed and do nothing here.
                when (event.action) {
                    // get current position
                    MotionEvent.ACTION_DOWN -> canvasView.setDrawContinuity(true)
                    // set change position
                    MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                        // On release the current palette colour is written at the current position
                        // and the whole map is saved. A cancelled gesture is committed the same
                        // way.
                        canvasView.setDrawContinuity(false)
                        canvasView.setColorMapCurrentPosition(binding.paletteView.color)
                        drawPresenter.saveColorMap(canvasView.colorMap)
                    }
                }

                return true
            }
        })
    }

    private fun setupDrawer() {
        // Locked closed, so swiping cannot open the drawer; it opens only through openDrawer.
        binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)

        val adapter = OldDrawerAdapter(this)
        binding.menuListView.adapter = adapter
        adapter.setSectionItemClickListener(object : OldDrawerAdapter.MenuClickListener {
            override fun onClickMenu(item: OldDrawerAdapter.MenuItem?) {
                when (item) {
                    OldDrawerAdapter.MenuItem.NEW_CANVAS -> {
                        // The main version's new-draw screen creates the canvas and opens its editor.
                        startActivity(CreateNewDrawActivity.IntentFactory.createIntent(this@OldDrawActivity, net.garvalor.norlalia.common.model.application.DrawType.CANVAS))
                        analytics.logEvent(LogEvent.CreateCanvasClicked(ScreenName.DRAW))
                    }
                    OldDrawerAdapter.MenuItem.CHANGE_TIILE -> {
                        showChangeTitleDialog()
                        analytics.logEvent(LogEvent.DrawNavigationChangeTitleClicked())
                    }
                    OldDrawerAdapter.MenuItem.CLEAR -> {
                        showClearDialog()
                        analytics.logEvent(LogEvent.DrawNavigationClearClicked())
                    }
                    OldDrawerAdapter.MenuItem.POST -> {
                        // Looks up upload info for the current canvas and opens the upload screen
                        // on the main thread. The !! throws if the canvas has no _id. A failed
                        // lookup is ignored and no screen opens.
                        disposables.add(getUploadWorkInfoService.execute(Draw(drawPresenter.currentCanvas._id!!, DrawType.CANVAS))
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe({ startActivity(UploadWorkActivity.IntentFactory.createIntent(this@OldDrawActivity, it.toUploadWorkInfo(), true)) }, {}))
                        analytics.logEvent(LogEvent.DrawSettingsPostClicked())
                    }
                    OldDrawerAdapter.MenuItem.EXPORT -> {
                        // When this returns false, the save dialog can still open later from
                        // onRequestPermissionsResult if a grant arrives with
                        // REQUEST_CODE_PERMISSION_SAVE.
                        if (PermissionUtils.isPermissionGranted(this@OldDrawActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE, REQUEST_CODE_PERMISSION_SAVE)) {
                            showSaveScaleDialog()
                        }
                        analytics.logEvent(LogEvent.DrawSettingsExportClicked())
                    }
                    OldDrawerAdapter.MenuItem.SHARE -> {
                        if (PermissionUtils.isPermissionGranted(this@OldDrawActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE, REQUEST_CODE_PERMISSION_SHARE)) {
                            showShareScaleDialog()
                        }
                        analytics.logEvent(LogEvent.DrawSettingsShareClicked())
                    }
                    OldDrawerAdapter.MenuItem.SETTINGS -> {
                        startActivity(SettingsActivity.createIntent(this@OldDrawActivity, NorlaliaSource(null, 46)))
                        analytics.logEvent(LogEvent.DrawNavigationSettingsClicked())
                    }
                    null -> Unit
                }

                // Runs for every click, including a null item, so the drawer always closes after a
                // menu tap.
                binding.drawerLayout.closeDrawers()
            }
        })

        // The toggle uses 0 for both description resources. On each slide step the drawer is
        // raised and laid out again, so it stays in front of its sibling views.
        val toggle = object : ActionBarDrawerToggle(this, binding.drawerLayout, 0, 0) {
            override fun onDrawerSlide(drawerView: View, slideOffset: Float) {
                super.onDrawerSlide(drawerView, slideOffset)

                binding.drawerLayout.bringChildToFront(drawerView)
                binding.drawerLayout.requestLayout()
            }
        }
        binding.drawerLayout.setDrawerListener(toggle)
    }

    /**
     * Rebuilds the scale lists for the given canvas size. For example, if save_scales is {1, 2, 4}
     * and the canvas is 32 dots, the titles show 32, 64 and 128. The share list then adds scale
     * 384 / 32 = 12, titled with 384.
     */
    private fun setupTools(canvasSize: Int) {
        // The lists are cleared first, so repeated calls do not add duplicate entries.
        saveScales.clear()
        saveScaleTitles.clear()

        for (scale in resources.getIntArray(R.array.save_scales)) {
            saveScales.add(scale)
            saveScaleTitles.add(String.format(getString(R.string.select_scale), scale * canvasSize))
        }

        // The share lists are copies, so the extra share entry never appears in the save dialog.
        shareScales = saveScales.toMutableList() as ArrayList<Int>
        shareScaleTitles = saveScaleTitles.toMutableList() as ArrayList<CharSequence>
        // This is integer division; a canvas wider than 384 dots would give a scale of 0.
        shareScales.add(TWITTER_SHARE_SIZE / canvasSize)
        shareScaleTitles.add(String.format(getString(R.string.share_scale), TWITTER_SHARE_SIZE))
    }

    private fun showChangeTitleDialog() {
        DialogUtils.showTitleEditDialog(
            this,
            getString(R.string.change_title),
            drawPresenter.currentCanvas.title,
            object : TitleDialogListener {
                override fun OnPositiveButtonPushed(text: String) {
                    // Only a zero-length title is rejected; a title made only of spaces is saved.
                    if (text.isEmpty()) {
                        Toast.makeText(
                            this@OldDrawActivity,
                            getString(R.string.title_error_length_zero),
                            Toast.LENGTH_LONG
                        ).show()
                        return
                    }
                    drawPresenter.saveTitle(text)
                }

                override fun OnNegativeButtonPushed() {
                    // no op
                }
            }
        )
    }

    private fun showClearDialog() {
        val builder = AlertDialog.Builder(this)
        builder.setTitle(getString(R.string.clear_title))
        // The clear and the save happen together, so the stored canvas matches what is shown.
        builder.setPositiveButton(android.R.string.ok) { dialog, which ->
            canvasView.clearColorMap()
            drawPresenter.saveColorMap(canvasView.colorMap)
        }
        builder.setNegativeButton(android.R.string.cancel, null)
        builder.show()
    }

    private fun showSaveScaleDialog() {
        val builder = AlertDialog.Builder(this)
        builder.setTitle(getString(R.string.save_title))
        builder.setItems(saveScaleTitles.toTypedArray()) { dialog, which ->
            val bitmap = Utils.pixelDataToResizedBitmap(canvasView.colorMap, saveScales[which].toFloat())
            // The file name comes from Utils.getFileNameDateFormat.
            val fileName = Utils.getFileNameDateFormat()
            val uri = Utils.saveImageToExternalStorage(this@OldDrawActivity, bitmap, fileName)
            // A null uri from saveImageToExternalStorage is treated as a failed save.
            if (uri != null) {
                Toast.makeText(this@OldDrawActivity, getString(R.string.save_success), Toast.LENGTH_SHORT).show()
            } else {
                Toast.makeText(this@OldDrawActivity, getString(R.string.save_failure), Toast.LENGTH_SHORT).show()
            }
        }
        builder.show()
    }

    private fun showShareScaleDialog() {
        val builder = AlertDialog.Builder(this)
        builder.setTitle(getString(R.string.share_title))
        builder.setItems(shareScaleTitles.toTypedArray()) { dialog, which ->
            drawPresenter.share(canvasView.colorMap, shareScales[which])
        }
        builder.show()
    }

    /**
     * Fills the drawer header from the given canvas model, not from the live canvas view, then
     * opens the drawer.
     */
    private fun openDrawer(canvas: Canvas) {

        binding.infoTitleTextView.text = canvas.title
        binding.infoCanvasSizeTextView.text = String.format(
            getString(R.string.info_canvas_size),
            canvas.width
        )
        binding.infoCreatedAtTextView.text = String.format(
            getString(R.string.info_created_at),
            SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.US).format(canvas.createdAt)
        )
        binding.infoUpdatedAtTextView.text = String.format(
            getString(R.string.info_updated_at),
            SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.US).format(canvas.updatedAt)
        )

        // The thumbnail is decoded from the canvas's stored pixelData string, using canvas.width
        // as the row length.
        binding.infoThumbnailImageView.setImageBitmap(
            Utils.pixelDataToBitmap(
                Utils.stringToPixelData(
                    canvas.pixelData,
                    canvas.width
                )
            )
        )

        binding.drawerLayout.openDrawer(binding.drawerContainer)

        analytics.logEvent(LogEvent.DrawSettingsClicked())
    }

    // OldDrawContract.View
    override fun createNewCanvasView(canvasSize: Int) {
        // Resizes the existing canvas view to the new dot size instead of replacing it.
        canvasView.resizeCanvas(canvasSize)
    }

    override fun updateDotView(colorMap: Array<IntArray>) {
        canvasView.loadColorMap(colorMap)
    }

    override fun updatePaletteView(colors: IntArray) {
        // After the palette is replaced and its index reset, the canvas takes the newly selected
        // colour, so the two stay in step.
        binding.paletteView.setPalletsAndResetIndex(colors)
        canvasView.setCurrentColor(binding.paletteView.color)
    }

    override fun updateToolsView(canvasSize: Int) {
        // Rebuilds the scale lists whenever the presenter reports a canvas size.
        setupTools(canvasSize)
    }

    override fun setResultOk() {
        setResult(Activity.RESULT_OK)
    }

    // listener events
    private fun drawerHeaderClicked() {
        binding.drawerLayout.closeDrawers()
    }

    private fun onNavClicked() {
        openDrawer(drawPresenter.currentCanvas)
    }

    private fun rectClicked() {
        // The mode is read again after toggling, so the selecting indicator, the tutorial and the
        // analytics event all reflect the new mode.
        canvasView.toggleRectMode()
        if (canvasView.mode == OldDotSurfaceView.MODE.RECT_SELECT) {
            binding.menuBarRectSelectingButton.visibility = View.VISIBLE
            if (settingService.movedByRectCount < SHOW_RECT_TUTORIAL_COUNT) {
                Toast.makeText(
                    this,
                    getString(R.string.rect_tutorial_determine_range),
                    Toast.LENGTH_LONG
                ).show()
            }
        } else {
            binding.menuBarRectSelectingButton.visibility = View.GONE
        }
        analytics.logEvent(LogEvent.DrawOldRectangleSelectionClicked(canvasView.mode == OldDotSurfaceView.MODE.RECT_SELECT))
    }

    private fun paletteClicked() {
        // While a rectangle move is in progress, this action is refused with a toast and nothing
        // else happens. The same guard appears in undo, redo, grid and bucket.
        if (canvasView.isRectMoving) {
            NorlaliaToastView.show(binding.root.rootView, getString(R.string.cannot_operate_while_moving))
            return
        }

        // The palette editor gets the current map and palette; its result goes back through
        // onActivityResult to the presenter.
        startActivityForResult(
            OldEditPaletteActivity.createIntent(this, canvasView.colorMap, binding.paletteView.pallet),
            REQUEST_CODE_COLOR_PALETTE
        )

        analytics.logEvent(LogEvent.DrawEditPaletteClicked())
    }

    private fun undoClicked() {
        if (canvasView.isRectMoving) {
            NorlaliaToastView.show(binding.root.rootView, getString(R.string.cannot_operate_while_moving))
            return
        }

        canvasView.undo()
        // After undo and redo the whole current map is saved, so stored data follows the history
        // position.
        drawPresenter.saveColorMap(canvasView.colorMap)

        analytics.logEvent(LogEvent.DrawUndoClicked())
    }

    private fun redoClicked() {
        if (canvasView.isRectMoving) {
            NorlaliaToastView.show(binding.root.rootView, getString(R.string.cannot_operate_while_moving))
            return
        }

        canvasView.redo()
        drawPresenter.saveColorMap(canvasView.colorMap)

        analytics.logEvent(LogEvent.DrawRedoClicked())
    }

    private fun gridClicked() {
        if (canvasView.isRectMoving) {
            NorlaliaToastView.show(binding.root.rootView, getString(R.string.cannot_operate_while_moving))
            return
        }

        canvasView.switchGridMode()

        // Logs the grid mode as it is after switching.
        analytics.logEvent(LogEvent.DrawOldGridClicked(canvasView.gridMode))
    }

    private fun bucketClicked() {
        if (canvasView.isRectMoving) {
            NorlaliaToastView.show(binding.root.rootView, getString(R.string.cannot_operate_while_moving))
            return
        }

        // Fills using the palette's current colour, then saves the resulting map.
        canvasView.fill(binding.paletteView.color)
        drawPresenter.saveColorMap(canvasView.colorMap)

        analytics.logEvent(LogEvent.DrawBucketClicked())
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every activity result, including the palette editor's, is passed to the presenter after
        // super.
        drawPresenter.onActivityResult(requestCode, resultCode, data)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        when (requestCode) {
            // Only the first grant result is checked, matching the single permission requested
            // from the menu.
            REQUEST_CODE_PERMISSION_SAVE -> if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                showSaveScaleDialog()
            }
            REQUEST_CODE_PERMISSION_SHARE -> if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                showShareScaleDialog()
            }
        }
    }

    companion object {

        /**
         * This is the extra key for the canvas id; createIntent writes it, and the intent reaches
         * the presenter in onCreate.
         */
        const val KEY_CANVAS_ID = "canvas_id"
        /**
         * This shares the value 1 with REQUEST_CODE_PERMISSION_SAVE. The two come back through
         * different callbacks, so this class never mixes them up.
         */
        private const val REQUEST_CODE_COLOR_PALETTE = 1
        private const val REQUEST_CODE_PERMISSION_SAVE = 1
        private const val REQUEST_CODE_PERMISSION_SHARE = 2
        /**
         * The rectangle tutorial toasts show while the completed-move count is below this value.
         */
        private const val SHOW_RECT_TUTORIAL_COUNT = 3
        /**
         * This is the pixel size for the extra share entry; setupTools divides it by the canvas
         * size to get a scale.
         */
        private const val TWITTER_SHARE_SIZE = 384

        /**
         * Builds the launch intent with the canvas id stored under KEY_CANVAS_ID as a Long extra.
         */
        fun createIntent(context: Context, canvasId: Long): Intent {
            return Intent(context, OldDrawActivity::class.java).apply {
                putExtra(KEY_CANVAS_ID, canvasId)
            }
        }
    }
}
