/*
 * Hosts the dot-drawing editor screen, which wires its views to a CanvasContract.Presenter and
 * takes updates back through the View and Navigator callbacks. onCreate picks a layout from the
 * screen's aspect ratio, binds the views, then builds the drawing surface and its listeners before
 * the presenter exists, so the listeners only reach the presenter when they fire. Edits made on
 * the surface, whether by dot button, rectangle move, undo, redo, bucket or clear, are pushed back
 * with saveColorMap. The side drawer offers title, clear, post, export, share and settings
 * actions. Export and share go through a storage permission check first.
 */
package net.garvalor.norlalia.canvas

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.support.v4.widget.DrawerLayout
import android.support.v7.app.ActionBarDrawerToggle
import android.util.DisplayMetrics
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView
import android.widget.Toast

import net.garvalor.norlalia.BaseActivity
import net.garvalor.norlalia.R
import net.garvalor.norlalia.R.array
import net.garvalor.norlalia.R.dimen
import net.garvalor.norlalia.R.id
import net.garvalor.norlalia.R.string
import net.garvalor.norlalia.canvas.DrawerAdapter.MenuItem
import net.garvalor.norlalia.database.NorlaLiaPreferences
import net.garvalor.norlalia.dialog.TextDialogListener
import net.garvalor.norlalia.model.Canvas
import net.garvalor.norlalia.registerPalette.RegisterPaletteActivity
import net.garvalor.norlalia.settings.SettingsActivity
import net.garvalor.norlalia.tutorial.TutorialActivity
import net.garvalor.norlalia.uploadWork.UploadWorkActivity
import net.garvalor.norlalia.util.AnalyticsUtils
import net.garvalor.norlalia.util.DateUtils
import net.garvalor.norlalia.util.DialogUtils
import net.garvalor.norlalia.util.PermissionUtils
import net.garvalor.norlalia.util.ToastUtils
import net.garvalor.norlalia.util.Utils
import net.garvalor.norlalia.util.WindowUtils
import net.garvalor.norlalia.view.ColorPaletteView
import net.garvalor.norlalia.view.DotButton
import net.garvalor.norlalia.view.DotSurfaceView
import net.garvalor.norlalia.view.DotSurfaceView.MODE
import net.garvalor.norlalia.view.NewCanvasSetupView
import net.garvalor.norlalia.view.RectSelectingImageView

/**
 * Acts as both the presenter's view and its navigator; the same instance is passed twice to setup
 * in onCreate.
 */
class CanvasActivity : BaseActivity(), CanvasContract.View, CanvasContract.Navigator {

    private lateinit var canvasSetupView: NewCanvasSetupView
    private lateinit var canvasContainer: FrameLayout
    /**
     * Not found in the layout: created in code and added to canvasContainer by setupCanvasView,
     * which must run before any other setup step that uses it.
     */
    private lateinit var canvasView: DotSurfaceView
    private lateinit var paletteView: ColorPaletteView
    private lateinit var previewImageView: ImageView
    private lateinit var rectSelectingButton: RectSelectingImageView
    private lateinit var dotButton: DotButton

    private lateinit var drawerLayout: DrawerLayout
    private lateinit var drawerList: ListView
    private lateinit var drawerContainer: LinearLayout

    private lateinit var infoTitleTextView: TextView
    private lateinit var infoCanvasSizeTextView: TextView
    private lateinit var infoCreatedAtTextView: TextView
    private lateinit var infoUpdatedAtTextView: TextView
    private lateinit var infoDotCountTextView: TextView
    private lateinit var infoImageView: ImageView

    private lateinit var canvasPresenter: CanvasContract.Presenter

    /**
     * Screen height divided by width, set once in onCreate; it picks both the layout and the
     * canvas size rules.
     */
    private var aspectRatio: Float = 0.toFloat()

    private var windowWidth: Int = 0

    /**
     * saveScales and saveScaleTitles are index-aligned, as are the two share lists: the item index
     * picked in a dialog reads the scale at that index, so entries must always be added in pairs.
     */
    private var saveScales: MutableList<Int> = ArrayList()
    private var shareScales: MutableList<Int> = ArrayList()
    private var saveScaleTitles: MutableList<CharSequence> = ArrayList()
    private var shareScaleTitles: MutableList<CharSequence> = ArrayList()

    override fun onDestroy() {
        // The preview listener is cleared so the surface no longer calls into this activity's
        // views after it is gone.
        canvasPresenter.detouch()
        canvasView.setOnPreviewListener(null)
        super.onDestroy()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The tutorial is launched on top, but creation still goes on below it, so the canvas is
        // ready when the tutorial closes.
        if (!NorlaLiaPreferences.didTutorials()) {
            startActivity(TutorialActivity.createIntent(this))
        }

        val metrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(metrics)
        // Example: a 1080 by 1920 display gives 1920 / 1080 ≈ 1.78, which is at least the
        // threshold and selects fragment_canvas; 800 by 1200 gives 1.5 and selects the not_long
        // layout.
        aspectRatio = 1.0f * metrics.heightPixels / metrics.widthPixels
        windowWidth = metrics.widthPixels
        val layout = if (aspectRatio < THRESHOLD_ASPECT_RATIO) {
            R.layout.fragment_canvas_vertical_not_long
        } else {
            R.layout.fragment_canvas
        }
        setContentView(layout)

        infoTitleTextView = findViewById(id.info_title_txt)
        infoCanvasSizeTextView = findViewById(id.info_canvas_size_txt)
        infoCreatedAtTextView = findViewById(id.info_created_at_txt)
        infoUpdatedAtTextView = findViewById(id.info_updated_at_txt)
        infoDotCountTextView = findViewById(id.info_dot_count_txt)
        infoImageView = findViewById(id.thumbnail)

        canvasSetupView = findViewById(id.canvas_setup_view)
        canvasContainer = findViewById(id.canvas_container)
        paletteView = findViewById(id.color_palette_view)
        previewImageView = findViewById(id.preview_image_view)
        rectSelectingButton = findViewById(id.rect_selecting_button)
        dotButton = findViewById(id.dot_button)
        // The header and each info line all close the drawer, so a tap anywhere on the header area
        // dismisses it.
        findViewById<View>(id.drawer_header).setOnClickListener { drawerHeaderClicked() }
        findViewById<View>(id.info_title_txt).setOnClickListener { drawerHeaderClicked() }
        findViewById<View>(id.info_canvas_size_txt).setOnClickListener { drawerHeaderClicked() }
        findViewById<View>(id.info_created_at_txt).setOnClickListener { drawerHeaderClicked() }
        findViewById<View>(id.info_updated_at_txt).setOnClickListener { drawerHeaderClicked() }
        findViewById<View>(id.info_dot_count_txt).setOnClickListener { drawerHeaderClicked() }
        findViewById<View>(id.nav).setOnClickListener { onNavClicked() }
        findViewById<View>(id.rect_button).setOnClickListener { rectClicked() }
        findViewById<View>(id.menu_bar_palette_button).setOnClickListener { paletteClicked() }
        findViewById<View>(id.menu_bar_undo).setOnClickListener { undoClicked() }
        findViewById<View>(id.menu_bar_redo).setOnClickListener { redoClicked() }
        findViewById<View>(id.menu_bar_grid).setOnClickListener { gridClicked() }
        findViewById<View>(id.menu_bar_bucket).setOnClickListener { bucketClicked() }

        // Views are set up before the presenter is created; the lambdas read canvasPresenter only
        // when they are invoked, so nothing must trigger them before the end of onCreate.
        setupViews()
        setupDrawer()

        supportActionBar!!.hide()

        canvasPresenter = CanvasPresenter()
        canvasPresenter.setup(this, this)
        // Runs last, after all views exist, because the presenter's callbacks (resize, load,
        // palette, tools, setup dialog) touch them.
        canvasPresenter.onCreate(getIntent(), savedInstanceState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        canvasPresenter.onSaveInstanceState(outState)
    }

    public override fun onBackPressed() {
        // A cancelable setup view is hidden first; the activity is only finished when there is
        // nothing to hide.
        if (canvasSetupView.hideIfCancelable()) {
            return
        }
        super.onBackPressed()
    }

    private fun setupViews() {
        setupCanvasSetupView()
        setupCanvasView()
        setupPreview()
        setupColorPaletteView()
        setupDotButton()
    }

    private fun setupCanvasSetupView() {
        // The setup view hands back the chosen colors and size, and the presenter creates the
        // canvas from them.
        canvasSetupView.setCanvasSetupListener { colors, canvasSize ->
            canvasPresenter.createNewCanvas(
                colors,
                canvasSize
            )
        }
    }

    // CanvasView
    private fun setupCanvasView() {
        canvasView = DotSurfaceView(applicationContext)
        val params: FrameLayout.LayoutParams
        // On shorter screens the surface fills its container; otherwise it is sized to the window
        // width by width plus the extra top margin, e.g. 1080 wide with a 48 px margin gives 1080
        // by 1128.
        if (aspectRatio < THRESHOLD_ASPECT_RATIO) {
            params = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        } else {
            val matTop = resources.getDimensionPixelSize(dimen.canvas_extra_margin_top)
            params = FrameLayout.LayoutParams(windowWidth, windowWidth + matTop)
        }
        canvasContainer.addView(canvasView, params)
    }

    private fun setupPreview() {
        canvasView.setOnPreviewListener { bitmap -> previewImageView.setImageBitmap(bitmap) }
    }

    private fun setupColorPaletteView() {
        // Only the color is forwarded; the position argument is not used.
        paletteView.setOnColorChangedListener { position, color -> canvasView.setCurrentColor(color) }
    }

    private fun setupDotButton() {
        // Every branch returns true, so the button consumes all of its touch events in every mode
        // and nothing reaches views below it.
        dotButton.setOnTouchListener { view, motionEvent ->
            if (canvasView.mode == MODE.RECT_SELECT) {
                when (motionEvent.action) {
                    MotionEvent.ACTION_DOWN -> {
                        // A second press while a selection is already running does not restart it.
                        if (!canvasView.isRectSelecting()) {
                            canvasView.rectSelectStart()
                        }
                        true
                    }
                    MotionEvent.ACTION_MOVE -> true
                    MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                        // Lifting the finger advances a two-step cycle: the first release ends the
                        // selection and starts moving it, the next release drops the moved block
                        // and saves the map.
                        if (canvasView.isRectSelecting() && !canvasView.isRectMoving()) {
                            canvasView.rectSelectDoneAndMoveStart()
                            // The hint toasts show while the stored move count is below 3, so they
                            // appear for the first three completed moves (counts 0, 1 and 2) and
                            // stop after that.
                            if (NorlaLiaPreferences.getMovedByRectCount() < SHOW_RECT_TUTORIAL_COUNT) {
                                Toast.makeText(
                                    this@CanvasActivity,
                                    getString(string.rect_tutorial_decide_move),
                                    Toast.LENGTH_LONG
                                ).show()
                            }
                        } else if (canvasView.isRectMoving()) {
                            canvasView.rectMoveDone()
                            canvasPresenter.saveColorMap(canvasView.colorMap)
                            if (NorlaLiaPreferences.getMovedByRectCount() < SHOW_RECT_TUTORIAL_COUNT) {
                                Toast.makeText(
                                    this@CanvasActivity,
                                    getString(string.rect_tutorial_unselect),
                                    Toast.LENGTH_LONG
                                ).show()
                            }
                            // Counted only when a move is finished, not when a selection ends.
                            NorlaLiaPreferences.incrementMovedByRectCount()
                        }
                        true
                    }

                    else -> true
                }
            } else if (canvasView.mode == MODE.DOT) {
                when (motionEvent.action) {
                    MotionEvent.ACTION_DOWN -> {
                        // Continuity is on only between press and release; on release the current
                        // position is painted with the palette color and the whole map is saved
                        // once per stroke.
                        canvasView.setDrawContinuity(true)
                        true
                    }

                    MotionEvent.ACTION_MOVE -> {
                        true
                    }

                    MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                        canvasView.setDrawContinuity(false)
                        canvasView.setColorMapCurrentPosition(paletteView.color)
                        canvasPresenter.saveColorMap(canvasView.colorMap)
                        true
                    }

                    else -> true
                }
            } else {
                true
            }
        }
    }

    private fun setupDrawer() {
        drawerLayout = findViewById(id.drawer_layout)
        drawerContainer = findViewById(id.drawer_container)
        drawerList = findViewById(id.left_drawer)

        // Swiping cannot open the drawer; it only opens through openDrawer, called from the nav
        // button.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
        val drawerAdapter = DrawerAdapter(this)
        drawerList.adapter = drawerAdapter
        drawerAdapter.setSectionItemClickListener { item ->
            if (item != null) {
                when (item) {
                    MenuItem.CHANGE_TIILE -> showChangeTitleDialog()
                    MenuItem.CLEAR -> showClearDialog()
                    MenuItem.POST -> startActivity(
                        UploadWorkActivity.createIntent(
                            this, canvasPresenter.getCurrentCanvas()._id
                        )
                    )

                    // When the permission check returns false the dialog is not shown here; it is
                    // shown later from onRequestPermissionsResult with the matching request code.
                    MenuItem.EXPORT -> if (PermissionUtils.isPermissionGranted(
                            this,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            REQUEST_CODE_PERMISSION_SAVE
                        )
                    ) {
                        showSaveScaleDialog()
                    }

                    MenuItem.SHARE -> if (PermissionUtils.isPermissionGranted(
                            this,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            REQUEST_CODE_PERMISSION_SHARE
                        )
                    ) {
                        showShareScaleDialog()
                    }

                    MenuItem.SETTINGS -> startActivity(SettingsActivity.createIntent(this))
                }
            }
            AnalyticsUtils.logCanvasEvent("menu")
            drawerLayout.closeDrawers()
        }

        val drawerToggle = object : ActionBarDrawerToggle(this, drawerLayout, 0, 0) {
            override fun onDrawerSlide(drawerView: View, slideOffset: Float) {
                super.onDrawerSlide(drawerView, slideOffset)
                // Keeps the drawer drawn above the canvas content while it slides.
                drawerLayout.bringChildToFront(drawerView)
                drawerLayout.requestLayout()
            }
        }
        drawerLayout.setDrawerListener(drawerToggle)
    }

    private fun setupTools(size: Int) {
        // Cleared first so that a later call, such as after a new canvas size, replaces the
        // entries instead of appending to them.
        saveScales.clear()
        saveScaleTitles.clear()
        val scales = resources.getIntArray(array.save_scales)
        for (i in scales) {
            saveScales.add(i)
            // Titles show the output pixel size, scale times canvas size; e.g. scale 4 on a 32-dot
            // canvas is labelled 128.
            saveScaleTitles.add(String.format(getString(string.select_scale), i * size))
        }
        // The share lists start as copies of the save lists, so adding the extra share entry
        // leaves the save lists unchanged.
        shareScales = saveScales.toCollection(java.util.ArrayList())
        shareScaleTitles = saveScaleTitles.toCollection(java.util.ArrayList())
        // Integer division: a 32-dot canvas gives a scale of 12, and a 100-dot canvas gives 3,
        // while the title is always formatted with 384.
        shareScales.add(TWITTER_SHARE_SIZE / size)
        shareScaleTitles.add(String.format(getString(string.share_scale), TWITTER_SHARE_SIZE))
    }

    private fun showChangeTitleDialog() {
        val title = canvasPresenter.getCurrentCanvas().title
        DialogUtils.showTitleEditDialog(
            this, getString(string.change_title), title,
            object : TextDialogListener {
                // Only a confirmed title is saved; cancel and exceededCharacters do nothing, and
                // an empty title only shows a toast.
                override fun ok(text: String) {
                    canvasPresenter.saveTitle(text)
                }

                override fun cancel() {
                }

                override fun emptyCharacter() {
                    Toast.makeText(
                        this@CanvasActivity,
                        getString(string.error_title_length_zero),
                        Toast.LENGTH_LONG
                    ).show()
                }

                override fun exceededCharacters() {
                }
            })
    }

    private fun showClearDialog() {
        val builder = AlertDialog.Builder(this)
        builder.setTitle(getString(string.clear_title))
        // The cleared map is saved straight away, the same as every other edit.
        builder.setPositiveButton(android.R.string.ok) { dialog, which ->
            canvasView.clearColorMap()
            canvasPresenter.saveColorMap(canvasView.colorMap)
        }
        builder.setNegativeButton(android.R.string.cancel, null)
        builder.show()
    }

    private fun showSaveScaleDialog() {
        val builder = AlertDialog.Builder(this)
        builder.setTitle(getString(string.save_title))
        builder.setItems(saveScaleTitles.toTypedArray()) { dialog, which ->
            val bitmap = Utils.pixelDataToResizedBitmap(canvasView.colorMap, saveScales[which])
            val fileName = Utils.getFileNameDateFormat()
            // A non-null result from the save call is treated as success; only that case is
            // logged, with the exported width.
            if (Utils.saveImageToExternalStorage(this, bitmap, fileName) != null) {
                Toast.makeText(this, getString(string.save_success), Toast.LENGTH_SHORT).show()
                AnalyticsUtils.logCanvasEvent("export", bitmap.width)
            } else {
                Toast.makeText(this, getString(string.save_failure), Toast.LENGTH_SHORT).show()
            }
        }
        builder.show()
    }

    private fun showShareScaleDialog() {
        val builder = AlertDialog.Builder(this)
        builder.setTitle(getString(string.share_title))
        // Sharing is handed to the presenter with the map and the scale picked from the share
        // list, which includes the extra fixed-size entry.
        builder.setItems(shareScaleTitles.toTypedArray()) { dialog, which ->
            canvasPresenter.share(
                canvasView.colorMap,
                shareScales[which]
            )
        }
        builder.show()
    }

    /**
     * Fills the drawer header from the canvas record, then opens the drawer; the thumbnail is
     * decoded from the stored pixel string, not from the live surface.
     */
    fun openDrawer(canvas: Canvas) {
        infoTitleTextView.text = canvas.title
        infoCanvasSizeTextView.text = String.format(getString(string.info_canvas_size), canvas.size)
        infoCreatedAtTextView.text = String.format(
            getString(string.info_created_at),
            DateUtils.convertDateToString(canvas.createdAt)
        )
        infoUpdatedAtTextView.text = String.format(
            getString(string.info_updated_at),
            DateUtils.convertDateToString(canvas.updatedAt)
        )
        infoDotCountTextView.text = String.format(getString(string.info_dot_count), canvas.dotCount)
        val colorMap = Utils.stringToPixelData(canvas.pixelData, canvas.size)
        val bitmap = Utils.pixelDataToBitmap(colorMap)
        // Integer division, then at least 1, times the display scale: a 32-dot canvas gives 96 /
        // 32 = 3, while a 128-dot canvas gives 0, which is raised to 1.
        val scale = (INFO_THUMBNAIL_WIDTH_DP / bitmap.width).coerceAtLeast(1) * WindowUtils.getScale(this)
        // Nearest-neighbour resizing keeps each dot a sharp square in the thumbnail.
        infoImageView.setImageBitmap(Utils.resizeBitmapByNearestNeighbor(bitmap, scale.toInt()))
        drawerLayout.openDrawer(drawerContainer)
    }

    override
    fun createNewCanvasView(canvasSize: Int) {
        canvasView.resizeCanvas(canvasSize)
    }

    override
    fun updateDotView(colorMap: Array<IntArray>) {
        canvasView.loadColorMap(colorMap)
    }

    override
    fun updatePaletteView(colors: IntArray) {
        // The surface color is read back from the palette after the reset, so both agree on the
        // selected color.
        paletteView.setPalletsAndResetIndex(colors)
        canvasView.setCurrentColor(paletteView.color)
    }

    override
    fun updateToolsView(canvasSize: Int) {
        // Rebuilds the export and share scale lists, since their titles depend on the canvas size.
        setupTools(canvasSize)
    }

    override
    fun showSetupDialog(cancelable: Boolean) {
        canvasSetupView.show(cancelable, null)
    }

    override
    fun setResultOk() {
        setResult(Activity.RESULT_OK)
    }

    override
    fun setPresenter(presenter: CanvasContract.Presenter) {
        // Replaces the presenter created in onCreate with whichever one is passed in.
        canvasPresenter = presenter
    }

    private fun drawerHeaderClicked() {
        drawerLayout.closeDrawers()
    }

    private fun onNavClicked() {
        openDrawer(canvasPresenter.getCurrentCanvas())
    }

    private fun rectClicked() {
        canvasView.toggleRectMode()
        if (canvasView.mode == MODE.RECT_SELECT) {
            rectSelectingButton.visibility = View.VISIBLE
            if (NorlaLiaPreferences.getMovedByRectCount() < SHOW_RECT_TUTORIAL_COUNT) {
                Toast.makeText(
                    this,
                    getString(string.rect_tutorial_determine_range),
                    Toast.LENGTH_LONG
                ).show()
            }
        } else {
            rectSelectingButton.visibility = View.GONE
        }
    }

    private fun paletteClicked() {
        // This guard, repeated in undo, redo, grid and bucket, blocks these actions while a
        // rectangle block is being moved.
        if (canvasView.isRectMoving()) {
            ToastUtils.showInfo(this, getString(string.cannot_operate_while_moving))
            return
        }
        // The result comes back through onActivityResult and is passed to the presenter with
        // request code 1.
        startActivityForResult(
            RegisterPaletteActivity.createIntent(
                this,
                canvasView.colorMap,
                paletteView.pallet
            ), 1
        )
    }

    private fun undoClicked() {
        if (canvasView.isRectMoving()) {
            ToastUtils.showInfo(this, getString(string.cannot_operate_while_moving))
            return
        }
        // Undo and redo change the map, so it is saved after each; the grid toggle only changes
        // display and saves nothing.
        canvasView.undo()
        canvasPresenter.saveColorMap(canvasView.colorMap)
    }

    private fun redoClicked() {
        if (canvasView.isRectMoving()) {
            ToastUtils.showInfo(this, getString(string.cannot_operate_while_moving))
            return
        }
        canvasView.redo()
        canvasPresenter.saveColorMap(canvasView.colorMap)
    }

    private fun gridClicked() {
        if (canvasView.isRectMoving()) {
            ToastUtils.showInfo(this, getString(string.cannot_operate_while_moving))
            return
        }
        canvasView.switchGridMode()
    }

    private fun bucketClicked() {
        if (canvasView.isRectMoving()) {
            ToastUtils.showInfo(this, getString(string.cannot_operate_while_moving))
            return
        }
        // Fills with the palette's current color, then saves the resulting map.
        canvasView.fill(paletteView.color)
        canvasPresenter.saveColorMap(canvasView.colorMap)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // All activity results, including the palette screen's, are handled by the presenter.
        canvasPresenter.onActivityResult(requestCode, resultCode, data)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        if (requestCode == REQUEST_CODE_PERMISSION_SAVE) {
            // Only the first grant result is checked; an empty result array, as on a cancelled
            // request, shows no dialog.
            if (grantResults.size > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                showSaveScaleDialog()
            }
        } else if (requestCode == REQUEST_CODE_PERMISSION_SHARE) {
            if (grantResults.size > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                showShareScaleDialog()
            }
        }
    }

    companion object {

        /**
         * Permission request codes tell apart which dialog to show once access is granted.
         */
        private const val REQUEST_CODE_PERMISSION_SAVE = 1
        private const val REQUEST_CODE_PERMISSION_SHARE = 2

        /**
         * Aspect-ratio cutoff between the two layouts and the two canvas sizing rules.
         */
        private const val THRESHOLD_ASPECT_RATIO = 1.55f
        private const val INFO_THUMBNAIL_WIDTH_DP = 96
        private const val TWITTER_SHARE_SIZE = 384
        private const val SHOW_RECT_TUTORIAL_COUNT = 3
        /**
         * Intent extra keys: colors plus size for a new canvas, or an id for an existing one.
         */
        val KEY_CANVAS_ID = "canvas_id"
        val KEY_CANVAS_SIZE = "canvas_size"
        val KEY_COLORS = "colors"

        /**
         * Starts the editor for a new canvas with the given palette and size.
         */
        fun createIntent(context: Context, colors: IntArray, canvasSize: Int): Intent {
            val intent = Intent(context, CanvasActivity::class.java)
            val bundle = Bundle()
            bundle.putIntArray(KEY_COLORS, colors)
            bundle.putInt(KEY_CANVAS_SIZE, canvasSize)
            intent.putExtras(bundle)
            return intent
        }

        /**
         * Opens the editor on a stored canvas by its id.
         */
        fun createIntent(context: Context, canvasId: Long): Intent {
            val intent = Intent(context, CanvasActivity::class.java)
            val bundle = Bundle()
            bundle.putLong(KEY_CANVAS_ID, canvasId)
            intent.putExtras(bundle)
            return intent
        }

        /**
         * Builds a result intent carrying the canvas id under the same key used for launching.
         */
        fun createResultData(canvasId: Long): Intent {
            val intent = Intent()
            val bundle = Bundle()
            bundle.putLong(KEY_CANVAS_ID, canvasId)
            intent.putExtras(bundle)
            return intent
        }
    }
}
