/*
 * Runs the pixel-canvas screen. It picks a layout from the screen's height-to-width ratio, adds a
 * DotSurfaceView to the container and wires the palette, preview and dot button to it. Loading,
 * saving, titles and sharing go to a CanvasContract.Presenter, which is built from the fragment
 * arguments and calls back through the View methods at the end. Every drawing change (dot release,
 * clear, bucket fill, undo, redo, leaving move mode) is followed by saveColorMap with the canvas's
 * current color map. onCreateView binds the views, creates the presenter and sets up the views
 * before it asks the presenter to load.
 */
package net.garvalor.norlalia.mvp.canvas;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import de.greenrobot.event.EventBus;

import java.util.Arrays;

import net.garvalor.norlalia.R;
import net.garvalor.norlalia.activities.AddPalletActivity;
import net.garvalor.norlalia.dialogs.TitleDialogListener;
import net.garvalor.norlalia.events.NewCanvasEvent;
import net.garvalor.norlalia.fragments.BaseFragment;
import net.garvalor.norlalia.mvp.mygallery.MyGalleryActivity;
import net.garvalor.norlalia.utils.AnalyticsUtils;
import net.garvalor.norlalia.utils.DialogUtils;
import net.garvalor.norlalia.utils.Utils;
import net.garvalor.norlalia.views.ColorPaletteView;
import net.garvalor.norlalia.views.DotButton;
import net.garvalor.norlalia.views.DotSurfaceView;
import net.garvalor.norlalia.views.MoveImageView;
import net.garvalor.norlalia.views.MovingImageView;

public class CanvasFragment extends BaseFragment implements CanvasContract.View {
    public static final String KEY_WINDOW_WIDTH = "window_width";
    public static final String KEY_ASPECT_RATIO = "aspect_ratio";

    public static final String KEY_COLORS = "colors";
    public static final String KEY_CANVAS_SIZE = "canvas_size";
    public static final String KEY_CANVAS_ID = "canvas_id";
    /**
     * Screens with a height/width ratio below this get the shorter layout and a canvas filling its
     * container. For example, 768x1024 gives 1.33, which is below the threshold, while 1080x1920
     * gives 1.78, which is not.
     */
    private static final float THRESHOLD_ASPECT_RATIO = 1.55f;
    // Twitterに投稿する際のキャンバスサイズ
    private static final int TWITTER_SHARE_SIZE = 384;

    @Bind(R.id.loading)
    View loadingContainer;

    @Bind(R.id.canvas_container)
    FrameLayout canvasContainer;

    @Bind(R.id.color_palette_view)
    ColorPaletteView paletteView;

    private DotSurfaceView canvasView;
    @Bind(R.id.preview_image_view)
    ImageView previewImageView;
    @Bind(R.id.move_button)
    MoveImageView moveButton;
    @Bind(R.id.moving_button)
    MovingImageView movingButton;
    @Bind(R.id.zoom_rate_text_view)
    TextView zoomRateTextView;
    @Bind(R.id.dot_button)
    DotButton dotButton;

    /**
     * Created in onCreateView, but setPresenter can replace it afterwards.
     */
    private CanvasContract.Presenter canvasPresenter;

    /**
     * Carries only the display values, with no colors, size or canvas id.
     */
    public static CanvasFragment newInstance(Activity activity) {
        CanvasFragment fragment = new CanvasFragment();
        fragment.setArguments(getDefaultArgs(activity));
        return fragment;
    }

    public static CanvasFragment newInstance(Activity activity, int[] colors, int canvasSize) {
        CanvasFragment fragment = new CanvasFragment();
        Bundle args = getDefaultArgs(activity);
        args.putIntArray(KEY_COLORS, colors);
        args.putInt(KEY_CANVAS_SIZE, canvasSize);
        fragment.setArguments(args);
        return fragment;
    }

    public static CanvasFragment newInstance(Activity activity, long canvasId) {
        CanvasFragment fragment = new CanvasFragment();
        Bundle args = getDefaultArgs(activity);
        args.putLong(KEY_CANVAS_ID, canvasId);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Multiplying by 1f makes the ratio a float division, so 1920 / 1080 gives 1.78 rather than 1.
     * The width is stored as a float and later cast back to int for the canvas layout params.
     */
    private static Bundle getDefaultArgs(Activity activity) {
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        float aspectRatio = 1f * dm.heightPixels / dm.widthPixels;

        Bundle args = new Bundle();
        args.putFloat(KEY_WINDOW_WIDTH, dm.widthPixels);
        args.putFloat(KEY_ASPECT_RATIO, aspectRatio);
        return args;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        float aspectRatio = getArguments().getFloat(KEY_ASPECT_RATIO);
        View view;
        if (aspectRatio < THRESHOLD_ASPECT_RATIO) {
            // Inflating with a null root ignores the root's layout params; the fragment attaches
            // the returned view itself.
            view = inflater.inflate(R.layout.fragment_canvas_vertical_not_long, null);
        } else {
            view = inflater.inflate(R.layout.fragment_canvas, null);
        }
        // The bound fields must be set before setupViews, which uses canvasContainer,
        // previewImageView, paletteView and dotButton.
        view = setupButterKnife(view);

        canvasPresenter = new CanvasPresenter(this, getArguments());

        setupViews();

        // Runs after setupViews, so canvasView and its listeners already exist when loading
        // starts.
        canvasPresenter.loadCanvas();

        return view;
    }

    @Override
    public void onDestroyView() {
        // Removing the preview listener stops the canvas from pushing bitmaps into
        // previewImageView once the fragment's views are torn down.
        canvasPresenter.detouch();
        canvasView.setOnPreviewListener(null);
        super.onDestroyView();
    }

    public int[] getPalletColors() {
        return paletteView.getPallet();
    }

    public int[][] getColorMap() {
        return canvasView.getColorMap();
    }

    /**
     * These stay null until updateToolsView runs setupTools, and the save and share dialogs read
     * them by index.
     */
    private CharSequence[] saveScaleTitles;
    private int[] saveScales;
    private CharSequence[] shareScaleTitles;
    private int[] shareScales;

    /**
     * Share scales are the save scales plus one extra entry, TWITTER_SHARE_SIZE / size, which uses
     * integer division. A size of 32 gives scale 12 (384 px), while a size of 100 gives 3, i.e.
     * 300 px. Each title shows scale × size: with a scale of 4 and size 32 it reads 128.
     */
    private void setupTools(int size) {
        zoomRateTextView.setText(String.format("x%d", canvasView.getZoomRate()));

        saveScales = getResources().getIntArray(R.array.save_scales);
        shareScales = Arrays.copyOf(saveScales, saveScales.length + 1);
        shareScales[saveScales.length] = TWITTER_SHARE_SIZE / size;

        getResources().getIntArray(R.array.save_scales);

        saveScaleTitles = new CharSequence[saveScales.length];
        shareScaleTitles = new CharSequence[saveScales.length + 1];

        for (int i = 0; i < saveScales.length; i++) {
            saveScaleTitles[i] = String.format(getString(R.string.select_scale), saveScales[i] * size);
            shareScaleTitles[i] = saveScaleTitles[i];
        }
        // The last share title is labeled with the fixed share size, matching the extra entry
        // appended to shareScales.
        shareScaleTitles[shareScaleTitles.length - 1] = String.format(getString(R.string.share_scale), TWITTER_SHARE_SIZE);
    }

    private void setupViews() {
        setupCanvasView();
        setupPreview();
        setupColorPaletteView();
        setupDotButton();
    }

    /**
     * On long screens the canvas is window width wide and window width plus the extra top margin
     * high; for example, 1080 px with a 48 px margin gives 1080x1128.
     */
    private void setupCanvasView() {
        canvasView = new DotSurfaceView(getContext());
        FrameLayout.LayoutParams lp;
        float aspectRatio = getArguments().getFloat(KEY_ASPECT_RATIO);
        if (aspectRatio < THRESHOLD_ASPECT_RATIO) {
            lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        } else {
            float extraMarginTop = getResources().getDimensionPixelSize(R.dimen.canvas_extra_margin_top);
            float newHeight = (getArguments().getFloat(KEY_WINDOW_WIDTH) + extraMarginTop);
            lp = new FrameLayout.LayoutParams((int) getArguments().getFloat(KEY_WINDOW_WIDTH), (int) newHeight);
        }

        canvasContainer.addView(canvasView, lp);
    }

    private void setupPreview() {
        canvasView.setOnPreviewListener((Bitmap preview) -> previewImageView.setImageBitmap(preview));
    }

    private void setupColorPaletteView() {
        paletteView.setOnColorChangedListener((oldValue, newValue) -> canvasView.setCurrentColor(newValue));
    }

    private void setupDotButton() {
        // Acts only in DOT mode. Pressing turns on continuous dots. Releasing or cancelling turns
        // it off, paints the current cell with the palette color and records the map. Returning
        // true consumes every event, including those in MOVE mode, so the button always receives
        // the matching UP.
        dotButton.setOnTouchListener((view, event) -> {
            if (canvasView.getMode() == DotSurfaceView.MODE.DOT) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // ドット連続打ちモードオン
                        canvasView.setDrawContinuity(true);
                        break;
                    case MotionEvent.ACTION_UP:
                        // ドット連続打ちモードオフ
                        // fallthrough
                    case MotionEvent.ACTION_CANCEL:
                        canvasView.setDrawContinuity(false);
                        canvasView.setColorMapCurrentPosition(paletteView.getColor());
                        // history
                        canvasPresenter.saveColorMap(canvasView.getColorMap());
                        break;
                    default:
                }
            }
            return true;
        });
    }

    public void showMyGallery() {
        // The same request code 2 goes to the gallery intent and to startActivityForResult, and
        // its result reaches the presenter through onActivityResult.
        startActivityForResult(MyGalleryActivity.createIntent(getContext(), 2), 2);
    }

    public void createNewCanvas(int[] colors, int canvasSize) {
        canvasPresenter.createNewCanvas(colors, canvasSize);
    }

    public void showClearDialog() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity());
        alertDialogBuilder.setTitle(getString(R.string.clear_title));

        // OKでクリアする
        alertDialogBuilder.setPositiveButton(android.R.string.ok, (dialog, which) -> {
            canvasView.clearColorMap();
            canvasPresenter.saveColorMap(canvasView.getColorMap());
        });
        alertDialogBuilder.setNegativeButton(android.R.string.cancel, null);
        alertDialogBuilder.show();
    }

    public void showSaveScaleDialog() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity());
        alertDialogBuilder.setTitle(getString(R.string.save_title));

        // which indexes saveScales in step with saveScaleTitles. A null from saveImage is treated
        // as a failure, and the success log records the exported bitmap's width.
        alertDialogBuilder.setItems(saveScaleTitles, (dialog, which) -> {
            Bitmap saveBitmap = Utils.pixelDataToResizedBitmap(canvasView.getColorMap(), saveScales[which]);
            String filename = Utils.getFileNameDateFormat();
            if (Utils.saveImage(getActivity(), saveBitmap, filename) != null) {
                Toast.makeText(getActivity(), getString(R.string.save_success), Toast.LENGTH_SHORT).show();
                AnalyticsUtils.logCanvasEvent("export", saveBitmap.getWidth());
            } else {
                Toast.makeText(getActivity(), getString(R.string.save_failure), Toast.LENGTH_SHORT).show();
            }
        });
        alertDialogBuilder.show();
    }

    public void showShareScaleDialog() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity());
        alertDialogBuilder.setTitle(getString(R.string.share_title));
        // Picking the last item passes the share-size scale computed in setupTools.
        alertDialogBuilder.setItems(shareScaleTitles, (dialogInterface, i) -> canvasPresenter.share(canvasView.getColorMap(), shareScales[i]));
        alertDialogBuilder.show();

    }

    public void showChangeTitleDialog() {
        // Requires the presenter to already hold a current canvas, since its title is read
        // directly.
        String currentTitle = canvasPresenter.getCurrentCanvas().title;

        TitleDialogListener titleDialogListener = new TitleDialogListener() {
            @Override
            public void OnPositiveButtonPushed(String updateTitle) {
                canvasPresenter.saveTitle(updateTitle);
            }

            @Override
            public void OnNegativeButtonPushed() {
            }
        };
        DialogUtils.showTitleEditDialog(getActivity(), getString(R.string.change_title), currentTitle, titleDialogListener);
    }

    /**
     * Ignored in MOVE mode; otherwise the color map left by the canvas's own undo is saved through
     * the presenter.
     */
    public void undo() {
        if (canvasView.getMode() != DotSurfaceView.MODE.MOVE) {
            canvasView.undo();
            canvasPresenter.saveColorMap(canvasView.getColorMap());
        }
    }

    public void redo() {
        if (canvasView.getMode() != DotSurfaceView.MODE.MOVE) {
            canvasView.redo();
            canvasPresenter.saveColorMap(canvasView.getColorMap());
        }
    }

    /**
     * All results are forwarded, including request code 1 from the palette screen and 2 from the
     * gallery.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        canvasPresenter.onActivityResult(requestCode, resultCode, data);
    }

    @OnClick(R.id.menu_bar_palette_button)
    public void paletteClicked() {
        // Sends the current color map and palette to the palette screen, using request code 1.
        Intent intent = AddPalletActivity.createIntent(getContext(), getColorMap(), getPalletColors());
        startActivityForResult(intent, 1);
    }

    @OnClick(R.id.menu_bar_undo)
    public void undoClicked() {
        undo();
    }

    @OnClick(R.id.menu_bar_redo)
    public void redoClicked() {
        redo();
    }

    @OnClick({R.id.move_button, R.id.moving_button})
    public void moveClicked() {
        // After the toggle, DOT mode means move mode was just left, so the shifted map is saved.
        // movingButton is shown only while in MOVE mode.
        canvasView.toggleMoveMode();

        // moveモードからdotモードに戻ったときは保存
        if (canvasView.getMode() == DotSurfaceView.MODE.DOT) {
            canvasPresenter.saveColorMap(canvasView.getColorMap());
        }
        movingButton.setVisibility(canvasView.getMode() == DotSurfaceView.MODE.MOVE ? View.VISIBLE : View.INVISIBLE);
    }

    @OnClick(R.id.menu_bar_grid)
    public void gridClicked() {
        // Unlike zoom and bucket fill, the grid toggle works in any mode.
        canvasView.switchGridMode();
    }

    @OnClick(R.id.menu_bar_zoom)
    public void zoomClicked() {
        // Zoom is ignored in MOVE mode; the label is rebuilt from the canvas's new rate, e.g.
        // "x2".
        if (canvasView.getMode() != DotSurfaceView.MODE.MOVE) {
            canvasView.incrementZoomRate();
            zoomRateTextView.setText(String.format("x%d", canvasView.getZoomRate()));
        }
    }

    @OnClick(R.id.menu_bar_bucket)
    public void bucketClicked() {
        if (canvasView.getMode() != DotSurfaceView.MODE.MOVE) {
            // Fills using the palette's selected color and then records the result.
            canvasView.fill(paletteView.getColor());
            canvasPresenter.saveColorMap(canvasView.getColorMap());
        }
    }

    /**
     * Casts the host to CanvasActivity, so hosting this fragment in any other activity throws
     * ClassCastException on tap.
     */
    @OnClick(R.id.nav)
    public void onNavClicked() {
        ((CanvasActivity) getActivity()).openDrawer(canvasPresenter.getCurrentCanvas());
    }

    @Override
    public void setPresenter(CanvasContract.Presenter presenter) {
        // Replaces the presenter created in onCreateView.
        canvasPresenter = presenter;
    }

    @Override
    public void createNewCanvasView(int canvasSize) {
        // Presenter callback that resizes the canvas view to the given size.
        canvasView.resizeCanvas(canvasSize);
    }

    @Override
    public void updateDotView(int[][] colorMap) {
        canvasView.loadColorMap(colorMap);
    }

    @Override
    public void updatePaletteView(int[] colors) {
        // After the palette resets its index, the canvas color is synced to the palette's selected
        // color so the next dot matches what is shown.
        paletteView.setPalletsAndResetIndex(colors);
        canvasView.setCurrentColor(paletteView.getColor());
    }

    @Override
    public void updateToolsView(int canvasSize) {
        setupTools(canvasSize);
    }

    @Override
    public void showSetupDialog(boolean cancelable) {
        // Does not open a dialog itself. It posts a NewCanvasEvent on the default EventBus, and a
        // subscriber receives the cancelable flag.
        EventBus.getDefault().post(new NewCanvasEvent(cancelable));
    }
}
