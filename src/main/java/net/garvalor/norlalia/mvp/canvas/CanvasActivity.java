/*
 * Hosts the dot-drawing screen: it picks a layout from the screen's height-to-width ratio, binds
 * views, builds a DotSurfaceView in code and wires palette, preview, dot-button and drawer
 * callbacks before creating a CanvasPresenter. Edits flow from touch and click handlers into
 * canvasView, and after most edits the current color map is handed to the presenter through
 * saveColorMap. The presenter calls back through the CanvasContract.View methods to resize the
 * canvas, load a color map, fill the palette and build the save and share scale lists. The save
 * and share dialogs read arrays that only setupTools fills, so updateToolsView must have run
 * before either dialog opens. Export and share first check storage permission, and the same
 * request codes are matched in onRequestPermissionsResult to open the dialog when the first result
 * is granted.
 */
package net.garvalor.norlalia.mvp.canvas;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.Arrays;

import net.garvalor.norlalia.R;
import net.garvalor.norlalia.activity.AddPalletActivity;
import net.garvalor.norlalia.activity.BaseActivity;
import net.garvalor.norlalia.activity.SettingsActivity;
import net.garvalor.norlalia.activity.TutorialActivity;
import net.garvalor.norlalia.activity.UploadWorkActivity;
import net.garvalor.norlalia.adapter.DrawerAdapter;
import net.garvalor.norlalia.database.NorlaLiaPreferences;
import net.garvalor.norlalia.dialog.TitleDialogListener;
import net.garvalor.norlalia.model.Canvas;
import net.garvalor.norlalia.util.AnalyticsUtils;
import net.garvalor.norlalia.util.DateUtils;
import net.garvalor.norlalia.util.DialogUtils;
import net.garvalor.norlalia.util.PermissionUtils;
import net.garvalor.norlalia.util.ToastUtils;
import net.garvalor.norlalia.util.Utils;
import net.garvalor.norlalia.util.WindowUtils;
import net.garvalor.norlalia.view.ColorPaletteView;
import net.garvalor.norlalia.view.DotButton;
import net.garvalor.norlalia.view.DotSurfaceView;
import net.garvalor.norlalia.view.NewCanvasSetupView;
import net.garvalor.norlalia.view.RectSelectingImageView;

public class CanvasActivity extends BaseActivity implements CanvasContract.View {

    /**
     * Extras keys; createIntent and createResultData put the canvas id, palette colors and canvas
     * size under these names.
     */
    public static final String KEY_CANVAS_ID = "canvas_id";
    public static final String KEY_CANVAS_SIZE = "canvas_size";
    public static final String KEY_COLORS = "colors";
    /**
     * Request codes passed to PermissionUtils and matched in onRequestPermissionsResult to choose
     * which dialog to open after a grant.
     */
    private static final int REQUEST_CODE_PERMISSION_SAVE = 1;
    private static final int REQUEST_CODE_PERMISSION_SHARE = 2;
    /**
     * Height divided by width; below this the not-long layout and a full-size canvas are used.
     * E.g. 1024x768 gives 1.33 (not long), while 1920x1080 gives 1.78 (long).
     */
    private static final float THRESHOLD_ASPECT_RATIO = 1.55f;
    /**
     * Rect-mode tutorial toasts appear only while the stored moved-by-rect count is below this
     * value.
     */
    private static final int SHOW_RECT_TUTORIAL_COUNT = 3;

    /**
     * Target pixel width for the extra share option; setupTools divides it by the canvas size with
     * integer division, e.g. 384 / 32 = 12.
     */
    private static final int TWITTER_SHARE_SIZE = 384;

    /**
     * Filled by setupTools and index-aligned: saveScaleTitles[i] describes saveScales[i], and the
     * share arrays carry one extra trailing entry for the fixed-width share size.
     */
    private int[] saveScales;
    private int[] shareScales;
    private CharSequence[] shareScaleTitles;
    private CharSequence[] saveScaleTitles;
    /**
     * Assigned in onCreate; setPresenter can replace it.
     */
    private CanvasContract.Presenter canvasPresenter;

    /**
     * Builds the launch intent for a new canvas from palette colors and a canvas size.
     */
    public static Intent createIntent(Context context, int[] colors, int size) {
        Intent intent = new Intent(context, CanvasActivity.class);

        Bundle bundle = new Bundle();
        bundle.putIntArray(KEY_COLORS, colors);
        bundle.putInt(KEY_CANVAS_SIZE, size);
        intent.putExtras(bundle);
        return intent;
    }

    /**
     * Builds the launch intent for an existing canvas, identified only by its id.
     */
    public static Intent createIntent(Context context, long canvasId) {
        Intent intent = new Intent(context, CanvasActivity.class);

        Bundle bundle = new Bundle();
        bundle.putLong(KEY_CANVAS_ID, canvasId);
        intent.putExtras(bundle);
        return intent;
    }

    /**
     * Builds result data carrying the canvas id back to the calling activity.
     */
    public static Intent createResultData(long canvasId) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();

        bundle.putLong(KEY_CANVAS_ID, canvasId);
        intent.putExtras(bundle);
        return intent;
    }

    @BindView(R.id.preview_image_view)
    ImageView previewImageView;

    @BindView(R.id.dot_button)
    DotButton dotButton;

    @BindView(R.id.canvas_container)
    FrameLayout canvasContainer;

    @BindView(R.id.canvas_setup_view)
    NewCanvasSetupView canvasSetupView;

    @BindView(R.id.color_palette_view)
    ColorPaletteView paletteView;

    @BindView(R.id.rect_selecting_button)
    RectSelectingImageView rectSelectingButton;

    /**
     * Looked up with findViewById in setupDrawer rather than bound by ButterKnife.
     */
    protected LinearLayout mDrawerContainer;
    protected DrawerLayout mDrawerLayout;
    protected ListView mDrawerList;

    @BindView(R.id.info_title_txt)
    TextView mInfoTitleTxt;
    @BindView(R.id.info_canvas_size_txt)
    TextView mInfoCanvasSizeTxt;
    @BindView(R.id.info_created_at_txt)
    TextView mInfoCreatedAtTxt;
    @BindView(R.id.info_updated_at_txt)
    TextView mInfoUpdatedAtTxt;
    @BindView(R.id.info_dot_count_txt)
    TextView mInfoDotCountTxt;
    @BindView(R.id.thumbnail)
    ImageView mThumbnail;

    /**
     * Computed in onCreate before setContentView, because both the layout choice and
     * setupCanvasView depend on them.
     */
    private int windowWidth;
    private float aspectRatio;

    /**
     * Created in code by setupCanvasView and added to canvasContainer, not inflated from the
     * layout.
     */
    private DotSurfaceView canvasView;

    @Override
    protected void onDestroy() {
        // Detaches the presenter and clears the preview listener so canvasView no longer pushes
        // bitmaps into this activity's previewImageView after destroy.
        canvasPresenter.detouch();
        canvasView.setOnPreviewListener(null);
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A first launch goes to the tutorial; otherwise the move-function announcement dialog
        // appears while the preference is still unset.
        if (!NorlaLiaPreferences.didTutorials()) {
            startActivity(TutorialActivity.createIntent(this));
        } else {
            if (!NorlaLiaPreferences.isViewedUpdateMoveFunction()) {
                AlertDialog.Builder dialog = new AlertDialog.Builder(this);
                dialog.setTitle(getString(R.string.update_move_function));
                dialog.setMessage(getString(R.string.update_move_function_summary));
                dialog.setPositiveButton(android.R.string.ok, null);
                dialog.show();
            }
        }
        // Marked viewed unconditionally, so a user sent to the tutorial never sees the
        // announcement dialog.
        NorlaLiaPreferences.viewedUpdateMoveFunction();

        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Multiplying by 1.0f forces float division; 1920 / 1080 gives about 1.78 instead of the
        // integer 1.
        aspectRatio = (1.0f * dm.heightPixels) / dm.widthPixels;
        windowWidth = dm.widthPixels;

        // The layout must be chosen before setContentView, and ButterKnife.bind only works after
        // the content view exists.
        int layoutId = (aspectRatio < THRESHOLD_ASPECT_RATIO) ?
                R.layout.fragment_canvas_vertical_not_long : R.layout.fragment_canvas;
        setContentView(layoutId);

        ButterKnife.bind(this);

        // Views and listeners are set up before the presenter is created, so callbacks the
        // presenter makes during its onCreate find canvasView and the palette ready.
        setupViews();

        setupDrawer();

        getSupportActionBar().hide(); // アクションバーは隠す

        canvasPresenter = new CanvasPresenter(this);
        canvasPresenter.onCreate(getIntent(), savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        canvasPresenter.onSaveInstanceState(outState);
    }

    @Override
    public void onBackPressed() {

        // Back first dismisses the setup view when it is cancelable; only when hideIfCancelable
        // returns false does the default back handling run.
        if (canvasSetupView.hideIfCancelable()) {
            return;
        }

        super.onBackPressed();
    }

    private void setupViews() {
        setupCanvasSetupView();
        setupCanvasView();
        setupPreview();
        setupColorPaletteView();
        setupDotButton();
    }

    private void setupCanvasSetupView() {
        // Completed setup of palette colors and size is forwarded to the presenter, which is
        // expected to create the canvas and call back into the view.
        canvasSetupView.setCanvasSetupListener(new NewCanvasSetupView.CanvasSetupListener() {
            @Override
            public void onSetupFinished(int[] colors, int canvasSize) {
                canvasPresenter.createNewCanvas(colors, canvasSize);
            }
        });
    }

    private void setupCanvasView() {
        canvasView = new DotSurfaceView(getApplicationContext());
        // 縦長でない画面は全体に広げる
        FrameLayout.LayoutParams params;
        // Non-long screens fill the container. On a long screen 1080 px wide, the canvas gets 1080
        // x (1080 + marginTop): a square drawing area plus the extra top margin.
        if (aspectRatio < THRESHOLD_ASPECT_RATIO) {
            params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT);
        }
        // 縦長の画面は上にちょっと余白をつける
        else {
            int marginTop = getResources().getDimensionPixelSize(R.dimen.canvas_extra_margin_top);
            params = new FrameLayout.LayoutParams(windowWidth, windowWidth + marginTop);
        }
        canvasContainer.addView(canvasView, params);
    }

    private void setupPreview() {
        // Each preview bitmap from canvasView replaces the image in previewImageView; this
        // listener is removed in onDestroy.
        canvasView.setOnPreviewListener((bitmap) -> previewImageView.setImageBitmap(bitmap));
    }

    private void setupColorPaletteView() {
        // Palette selection changes only update the drawing color; the index is ignored.
        paletteView.setOnColorChangedListener((index, color) -> canvasView.setCurrentColor(color));
    }

    private void setupDotButton() {
        // Every touch on the dot button is consumed by returning true. In rect-select mode a press
        // starts a selection, the first release fixes the selection and starts moving it, and the
        // next release finishes the move and saves.
        dotButton.setOnTouchListener((v, event) -> {

            if (canvasView.getMode() == DotSurfaceView.MODE.RECT_SELECT) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // 何も選択されていないなら選択開始
                        if (!canvasView.isRectSelecting()) {
                            canvasView.rectSelectStart();
                        }
                        break;

                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        // 選択中なら選択完了して選択範囲移動開始
                        if (canvasView.isRectSelecting() && !canvasView.isRectMoving()) {
                            canvasView.rectSelectDoneAndMoveStart();
                            if (NorlaLiaPreferences.getMovedByRectCount() < SHOW_RECT_TUTORIAL_COUNT) {
                                Toast.makeText(this, getString(R.string.rect_tutorial_decide_move), Toast.LENGTH_LONG).show();
                            }
                        }
                        // 選択範囲移動中なら移動完了
                        else if (canvasView.isRectMoving()) {
                            canvasView.rectMoveDone();
                            canvasPresenter.saveColorMap(canvasView.getColorMap());
                            if (NorlaLiaPreferences.getMovedByRectCount() < SHOW_RECT_TUTORIAL_COUNT) {
                                Toast.makeText(this, getString(R.string.rect_tutorial_unselect), Toast.LENGTH_LONG).show();
                            }
                            NorlaLiaPreferences.incrementMovedByRectCount();
                        }
                        break;
                }
                return true;
            }

            // Modes other than DOT and RECT_SELECT ignore the button but still consume the event.
            if (canvasView.getMode() != DotSurfaceView.MODE.DOT) {
                return true;
            }

            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // While the button is held, drawing is continuous; on release the palette
                    // color is also applied at the current position and the map saved, so a quick
                    // tap paints one dot.
                    canvasView.setDrawContinuity(true);
                    break;

                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    canvasView.setDrawContinuity(false);
                    canvasView.setColorMapCurrentPosition(paletteView.getColor());
                    canvasPresenter.saveColorMap(canvasView.getColorMap());
                    break;
            }

            return true;
        });
    }

    private void setupDrawer() {
        mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        mDrawerContainer = (LinearLayout) findViewById(R.id.drawer_container);
        mDrawerList = (ListView) findViewById(R.id.left_drawer);
        // Swipe gestures cannot open the drawer; onNavClicked opens it programmatically through
        // openDrawer.
        mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);

        final DrawerAdapter adapter = new DrawerAdapter(this);
        mDrawerList.setAdapter(adapter);
        adapter.setSectionItemClickListener(item -> {
            switch (item) {
                case CHANGE_TIILE:
                    showChangeTitleDialog();
                    break;
                case CLEAR:
                    showClearDialog();
                    break;
                case POST:
                    // The current canvas id is narrowed from Long to int for UploadWorkActivity.
                    startActivity(UploadWorkActivity.createIntent(this, canvasPresenter.getCurrentCanvas()._id.intValue()));
                    break;
                case EXPORT:
                    // When isPermissionGranted returns false nothing opens here; the dialog can
                    // still open later from onRequestPermissionsResult under the same request
                    // code.
                    if (PermissionUtils.isPermissionGranted(this, Manifest.permission.WRITE_EXTERNAL_STORAGE, REQUEST_CODE_PERMISSION_SAVE)) {
                        showSaveScaleDialog();
                    }
                    break;
                case SHARE:
                    if (PermissionUtils.isPermissionGranted(this, Manifest.permission.WRITE_EXTERNAL_STORAGE, REQUEST_CODE_PERMISSION_SHARE)) {
                        showShareScaleDialog();
                    }
                    break;
                case SETTINGS:
                    startActivity(SettingsActivity.createIntent(this));
                    break;
            }
            // Logged for every drawer item before the drawer is closed.
            AnalyticsUtils.logCanvasEvent("menu");
            mDrawerLayout.closeDrawers();
        });

        // スライド中はdrawerを最前面に出す
        ActionBarDrawerToggle mDrawerToggle = new ActionBarDrawerToggle(this, mDrawerLayout, 0, 0) {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
                super.onDrawerSlide(drawerView, slideOffset);
                mDrawerLayout.bringChildToFront(drawerView);
                mDrawerLayout.requestLayout();
            }
        };
        mDrawerLayout.setDrawerListener(mDrawerToggle);
    }

    private void setupTools(int canvasSize) {
        saveScales = getResources().getIntArray(R.array.save_scales);
        // copyOf appends one zero-filled slot that the next line overwrites with the fixed-width
        // share scale.
        shareScales = Arrays.copyOf(saveScales, saveScales.length + 1);
        // Integer division picks a whole-number scale, e.g. canvas 32 gives 12 (384 px) and canvas
        // 64 gives 6.
        shareScales[saveScales.length] = TWITTER_SHARE_SIZE / canvasSize;

        getResources().getIntArray(R.array.save_scales);
        saveScaleTitles = new CharSequence[saveScales.length];
        shareScaleTitles = new CharSequence[saveScales.length + 1];

        for (int i = 0; i < saveScales.length; i++) {
            // Titles show the resulting pixel width, scale times canvas size, e.g. scale 4 on a 32
            // canvas shows 128. The share list reuses the same titles.
            saveScaleTitles[i] = String.format(getString(R.string.select_scale), saveScales[i] * canvasSize);
            shareScaleTitles[i] = saveScaleTitles[i];
        }
        // The last share title shows the fixed 384 rather than the product of its scale and the
        // canvas size.
        shareScaleTitles[shareScaleTitles.length-1] =  String.format(getString(R.string.share_scale), TWITTER_SHARE_SIZE);
    }

    private void showChangeTitleDialog() {
        // The current title is prefilled, and confirming hands the new title to the presenter;
        // cancel does nothing.
        String currentTitle = canvasPresenter.getCurrentCanvas().title;
        DialogUtils.showTitleEditDialog(this, getString(R.string.change_title), currentTitle, new TitleDialogListener() {
            @Override
            public void OnPositiveButtonPushed(String title) {
                canvasPresenter.saveTitle(title);
            }

            @Override
            public void OnNegativeButtonPushed() {
            }
        });
    }

    private void showClearDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.clear_title));
        // Clearing is followed by saveColorMap so the emptied map is persisted like any other
        // edit.
        builder.setPositiveButton(android.R.string.ok, (dialog, which) -> {
            canvasView.clearColorMap();
            canvasPresenter.saveColorMap(canvasView.getColorMap());
        });
        builder.setNegativeButton(android.R.string.cancel, null);
        builder.show();
    }

    private void showSaveScaleDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.save_title));
        builder.setItems(saveScaleTitles, (dialog, which) -> {
            // which indexes saveScales, matching the titles. A non-null return from
            // saveImageToExternalStorage counts as success, and the exported width is logged.
            Bitmap bitmap = Utils.pixelDataToResizedBitmap(canvasView.getColorMap(), saveScales[which]);
            if (Utils.saveImageToExternalStorage(this, bitmap, Utils.getFileNameDateFormat()) != null) {
                Toast.makeText(this, getString(R.string.save_success), Toast.LENGTH_SHORT).show();
                AnalyticsUtils.logCanvasEvent("export", bitmap.getWidth());
            } else {
                Toast.makeText(this, getString(R.string.save_failure), Toast.LENGTH_SHORT).show();
            }
        });
        builder.show();
    }

    private void showShareScaleDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.share_title));
        // The chosen index maps into shareScales, whose last entry is the fixed-width share scale;
        // encoding and sending are left to the presenter.
        builder.setItems(shareScaleTitles, (dialog, which) -> canvasPresenter.share(canvasView.getColorMap(), shareScales[which]));
        builder.show();
    }

    public void openDrawer(Canvas currentCanvas) {
        mInfoTitleTxt.setText(currentCanvas.title);
        mInfoCanvasSizeTxt.setText(String.format(getString(R.string.info_canvas_size), currentCanvas.size));
        mInfoCreatedAtTxt.setText(String.format(getString(R.string.info_created_at), DateUtils.convertDateToString(currentCanvas.createdAt)));
        mInfoUpdatedAtTxt.setText(String.format(getString(R.string.info_updated_at), DateUtils.convertDateToString(currentCanvas.updatedAt)));
        mInfoDotCountTxt.setText(String.format(getString(R.string.info_dot_count), currentCanvas.dotCount));

        // The thumbnail is decoded from the canvas's stored pixelData string, not from the live
        // canvasView.
        Bitmap bitmap = Utils.pixelDataToBitmap(Utils.stringToPixelData(currentCanvas.pixelData, currentCanvas.size.intValue()));
        // 96 / width is integer division: width 32 gives 3, times a window scale of 2.0 gives 6.
        // Canvases wider than 96 give 0, which Math.max raises to 1.
        int scale = Math.max(1, (int) ((96 / bitmap.getWidth()) * WindowUtils.getScale(CanvasActivity.this)));
        mThumbnail.setImageBitmap(Utils.resizeBitmapByNearestNeighbor(bitmap, scale));

        mDrawerLayout.openDrawer(mDrawerContainer);
    }

    @Override
    public void createNewCanvasView(int canvasSize) {
        // Presenter callbacks: these only forward to canvasView or the palette.
        canvasView.resizeCanvas(canvasSize);
    }

    @Override
    public void updateDotView(int[][] colorMap) {
        canvasView.loadColorMap(colorMap);
    }

    @Override
    public void updatePaletteView(int[] colors) {
        paletteView.setPalletsAndResetIndex(colors);
        // After the palette is reset, its current color is pushed into canvasView so the drawing
        // color matches the selected palette entry.
        canvasView.setCurrentColor(paletteView.getColor());
    }

    @Override
    public void updateToolsView(int canvasSize) {
        setupTools(canvasSize);
    }

    @Override
    public void showSetupDialog(boolean cancelable) {
        // No completion callback is passed; a finished setup still reports through the listener
        // set in setupCanvasSetupView.
        canvasSetupView.show(cancelable, null);
    }

    @Override
    public void setResultOk() {
        // Reports success without result data.
        setResult(RESULT_OK);
    }

    @Override
    public void setPresenter(CanvasContract.Presenter presenter) {
        canvasPresenter = presenter;
    }

    /**
     * All header and menu entries only close the drawer.
     */
    @OnClick({R.id.header, R.id.garvalor_english_logo, R.id.garvalor_logo, R.id.menu_info, R.id.menu_web, R.id.menu_twitter})
    public void drawerHeaderClicked() {
        mDrawerLayout.closeDrawers();
    }

    @OnClick(R.id.nav_icon)
    public void onNavClicked() {
        openDrawer(canvasPresenter.getCurrentCanvas());
    }

    @OnClick(R.id.rect_button)
    public void rectClicked() {
        // The mode is read after toggling, so the selecting indicator shows exactly when
        // rect-select mode is now active.
        canvasView.toggleRectMode();
        if (canvasView.getMode() == DotSurfaceView.MODE.RECT_SELECT) {
            rectSelectingButton.setVisibility(View.VISIBLE);
            if (NorlaLiaPreferences.getMovedByRectCount() < SHOW_RECT_TUTORIAL_COUNT) {
                Toast.makeText(this, getString(R.string.rect_tutorial_determine_range), Toast.LENGTH_LONG).show();
            }
        } else {
            rectSelectingButton.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.palette_button)
    public void paletteClicked() {
        // Palette, undo, redo, grid and bucket are refused while a selection is being moved.
        if (canvasView.isRectMoving()) {
            ToastUtils.showInfo(this, getString(R.string.cannot_operate_while_moving));
            return;
        }
        // Request code 1; the result reaches the presenter through onActivityResult.
        startActivityForResult(AddPalletActivity.createIntent(this, canvasView.getColorMap(), paletteView.getPallet()), 1);
    }

    @OnClick(R.id.undo_button)
    public void undoClicked() {
        if (canvasView.isRectMoving()) {
            ToastUtils.showInfo(this, getString(R.string.cannot_operate_while_moving));
            return;
        }
        // Undo, redo and fill each change canvasView first, then pass its color map to the
        // presenter.
        canvasView.undo();
        canvasPresenter.saveColorMap(canvasView.getColorMap());
    }

    @OnClick(R.id.redo_button)
    public void redoClicked() {
        if (canvasView.isRectMoving()) {
            ToastUtils.showInfo(this, getString(R.string.cannot_operate_while_moving));
            return;
        }
        canvasView.redo();
        canvasPresenter.saveColorMap(canvasView.getColorMap());
    }

    @OnClick(R.id.grid_button)
    public void gridClicked() {
        if (canvasView.isRectMoving()) {
            ToastUtils.showInfo(this, getString(R.string.cannot_operate_while_moving));
            return;
        }
        canvasView.switchGridMode();
    }

    @OnClick(R.id.bucket_button)
    public void bucketClicked() {
        if (canvasView.isRectMoving()) {
            ToastUtils.showInfo(this, getString(R.string.cannot_operate_while_moving));
            return;
        }
        canvasView.fill(paletteView.getColor());
        canvasPresenter.saveColorMap(canvasView.getColorMap());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Activity results are forwarded to the presenter without being filtered by request code.
        canvasPresenter.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case REQUEST_CODE_PERMISSION_SAVE:
                // The matching dialog opens only when the first result is granted; a denial does
                // nothing.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    showSaveScaleDialog();
                }
                break;
            case REQUEST_CODE_PERMISSION_SHARE:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    showShareScaleDialog();
                }
        }
    }
}
