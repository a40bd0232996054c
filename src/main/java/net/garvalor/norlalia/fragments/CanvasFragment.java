/*
 * Drives the pixel-drawing screen. After a right- or left-hand layout is inflated, an AsyncTask
 * adds a DotSurfaceView to the canvas container and wires the dot button, preview and palette. It
 * then loads pencils and canvas resources off the main thread. Finally it loads the stored Canvas
 * named by the arguments, or opens a non-cancelable setup dialog that creates one. Later handlers
 * read the shared mCanvas, mDotCanvasView and mColorPalette, so they assume setup has finished.
 * Dot, fill, clear and move edits persist the color map through Utils.savePixelData, and the save
 * and share dialogs render it at scales built by initMenuItems.
 */
package net.garvalor.norlalia.fragments;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.InjectView;
import butterknife.OnClick;

import de.greenrobot.event.EventBus;

import java.util.Arrays;

import net.garvalor.norlalia.NorlaLia;
import net.garvalor.norlalia.R;
import net.garvalor.norlalia.database.NorlaLiaPreferences;
import net.garvalor.norlalia.dialogs.TitleDialogListener;
import net.garvalor.norlalia.events.NorlaliaEvents;
import net.garvalor.norlalia.models.Canvas;
import net.garvalor.norlalia.utils.AnalyticsUtils;
import net.garvalor.norlalia.utils.AnimationUtils;
import net.garvalor.norlalia.utils.DialogUtils;
import net.garvalor.norlalia.utils.Utils;
import net.garvalor.norlalia.views.ColorPaletteView;
import net.garvalor.norlalia.views.DotSurfaceView;

public class CanvasFragment extends BaseFragment {

    private static final String ARG_PARAM_CANVAS_ID = "canvas_id";
    /**
     * Resolved once from the application context when the class is first initialized; newCanvas
     * appends the new row's ID to it.
     */
    private static final String DEFAULT_TITLE = NorlaLia.getContext().getString(R.string.default_title);

    /**
     * ツイート画像用のサイズ
     **/
    private static final int TWITTER_SHARE_SIZE = 384;

    /**
     * These fields are package-visible because CanvasFragment$$ViewBinder assigns them directly;
     * its unbind sets them back to null.
     */
    @InjectView(R.id.loading)
    View loadingContainer;

    @InjectView(R.id.preview)
    ImageView mPreview;

    @InjectView(R.id.canvas_container)
    FrameLayout mCanvasContainer;

    @InjectView(R.id.colorPalette)
    ColorPaletteView mColorPalette;

    @InjectView(R.id.zoomRate)
    TextView mZoomRate;

    @InjectView(R.id.dotButton)
    Button mDotButton;

    @InjectView(R.id.menu_bar_move)
    ImageButton mMenuBarMoveButton;

    /**
     * Created in setupCanvas rather than injected, so it stays null until the setup task's
     * onPreExecute runs.
     */
    DotSurfaceView mDotCanvasView;

    /**
     * Stays null until onPostExecute finds a stored canvas or the setup dialog creates one; dot,
     * updatePallet and the dialogs rely on it being set.
     */
    private Canvas mCanvas;
    /**
     * Kept so onDestroyView can cancel the setup task if the view goes away first.
     */
    private AsyncTask<Void, Void, Void> mSetupAsync;
    /**
     * 保存用の倍率配列
     **/
    private int[] mSaveScales;
    /**
     * シェア用の倍率配列
     **/
    private int[] mShareScales;

    /**
     * 保存用の倍率ラベル配列
     **/
    private CharSequence[] mSaveScaleTitles;

    /**
     * シェア用の倍率ラベル配列
     **/
    private CharSequence[] mShareScaleTitles;
    private boolean mToolSetVisible = false;

    public CanvasFragment() {
        // Required empty public constructor
    }

    /**
     * Returns a Fragment for canvas not to be previously-saved canvas instance. A canvas still has not been initialized.
     */
    public static CanvasFragment newInstance() {

        return new CanvasFragment();
    }

    /**
     * Returns a Fragment for previously saved canvas instance.
     */
    public static CanvasFragment newInstance(long canvasId) {

        CanvasFragment fragment = new CanvasFragment();
        Bundle args = new Bundle();
        // onPostExecute reads this key; without it the fragment opens the setup dialog instead of
        // loading a canvas.
        args.putLong(ARG_PARAM_CANVAS_ID, canvasId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)    {
        // The two layouts must share the same view IDs, because the same binder is applied to
        // either one.
        boolean isRightHand = NorlaLiaPreferences.isRightHand();
        View v;
        if (isRightHand) {
            v = inflater.inflate(R.layout.fragment_canvas_righthand, null);
        } else {
            v = inflater.inflate(R.layout.fragment_canvas_lefthand, null);
        }
        // Binding here fills the @InjectView fields before onViewCreated starts the setup task.
        return setupButterKnife(v);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mSetupAsync != null) {
            // Cancelling keeps onPostExecute from running against views that ButterKnife has just
            // cleared in super.onDestroyView.
            mSetupAsync.cancel(true);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mSetupAsync = new AsyncTask<Void, Void, Void>() {

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                loadingContainer.setVisibility(View.VISIBLE);

                // These steps run on the main thread before doInBackground. setupCanvas must come
                // first, because the following steps and initMenuItems use mDotCanvasView.
                setupCanvas();
                setupDotButton();
                setupPreview();
                setupColorParette();
                // Menu scales are built here with a fixed size, so save and share titles exist
                // before any canvas is loaded; loadCanvas and newCanvas rebuild them with the real
                // size.
                initMenuItems(24);
            }

            @Override
            protected Void doInBackground(Void[] params) {
                // If the view has already been torn down, the task cancels itself so onPostExecute
                // is skipped.
                if (getView() != null) {
                    mColorPalette.initPencils();
                    mDotCanvasView.initResources();
                } else {
                    cancel(true);
                }
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);

                AnimationUtils
                        .toggleAppearance(loadingContainer, 100);

                Bundle bundle = getArguments();
                if (bundle != null && bundle.containsKey(ARG_PARAM_CANVAS_ID)) {
                    mCanvas = Canvas.findById(bundle.getLong(ARG_PARAM_CANVAS_ID));
                }

                mColorPalette.invalidate();

                // If findById returned null, mCanvas stays null and the setup dialog is shown as
                // for a fresh start.
                if (mCanvas != null) {
                    loadCanvas();
                } else {
                    // false makes the dialog non-cancelable, so the user must finish setup and
                    // create a canvas.
                    setupDialog(false);
                }
            }
        };

        mSetupAsync.execute();
    }

    /**
     * Returns pallet colors.
     */
    public int[] getPalletColors() {
        return mColorPalette.getPallet();
    }

    /**
     * Update the palette of current canvas.
     */
    public void updatePallet(int[] colors, int[][] colorMap) {
        mColorPalette.setPallet(colors);
        mDotCanvasView.setCurrentColor(mColorPalette.getColor());
        mDotCanvasView.setColorMap(colorMap);

        // The title is re-read from storage because showChangeTitleDialog saves renames on a
        // separately fetched instance; saving mCanvas with its old title would undo a rename.
        mCanvas.title = Canvas.findById(mCanvas.getId()).title;
        // Colors and pixel data are serialized to strings before saving, in the form loadCanvas
        // parses back.
        mCanvas.colors = Utils.colorsToString(colors);
        mCanvas.pixelData = Utils.pixelDataToString(colorMap);
        mCanvas.save();
    }

    /**
     * Returns the position of the colors on the canvas.
     */
    public int[][] getColorMap() {
        return mDotCanvasView.getColorMap();
    }

    /**
     * Loads the canvas of a specified ID
     */
    public void loadCanvas(long id) {
        mCanvas = Canvas.findById(id);
        loadCanvas();
    }

    private void loadCanvas() {
        // The stored size drives both the pixel-data decoding and the menu scales.
        int sizeIndex = mCanvas.size;
        // Recording the ID here makes each opened canvas the last-opened one, as newCanvas also
        // does.
        NorlaLiaPreferences.setLastOpenedCanvasId(mCanvas.getId());

        int[][] colorPosition = Utils.stringToPixelData(mCanvas.pixelData, sizeIndex);
        mDotCanvasView.loadColorMap(colorPosition);

        // Canvases saved without colors fall back to the default palette.
        if (mCanvas.colors != null) {
            mColorPalette.setPallet(Utils.stringToColors(mCanvas.colors));
        } else {
            mColorPalette.setPallet(ColorPaletteView.getDefaultColorPalette());
        }
        // The drawing color is read only after the palette is set, so it matches the palette's
        // selected entry.
        mDotCanvasView.setCurrentColor(mColorPalette.getColor());

        // Initialize size menu items
        initMenuItems(sizeIndex);
    }

    /**
     * To create a Canvas newly.
     */
    private void newCanvas(int[] colors, int sizeIndex) {
        // The surface is resized before the insert, so the color map passed to Utils.insert
        // already has the chosen size.
        mDotCanvasView.resizeCanvas(sizeIndex);
        mColorPalette.setPallet(colors);
        mDotCanvasView.setCurrentColor(mColorPalette.getColor());

        Canvas canvas = Utils.insert(getActivity(), DEFAULT_TITLE, mDotCanvasView.getColorMap(), sizeIndex);
        mCanvas = canvas;
        // Appending needs the ID assigned by the insert, so the title is fixed up and saved in a
        // second step; ID 7 turns a default title T into T7.
        canvas.title = canvas.title + canvas.getId();
        canvas.colors = Utils.colorsToString(colors);
        canvas.save();

        NorlaLiaPreferences.setLastOpenedCanvasId(mCanvas.getId());
        initMenuItems(sizeIndex);
        AnalyticsUtils.logCanvasEvent("new", sizeIndex);
    }

    /**
     * Initialize menu items.
     */
    private void initMenuItems(int sizeIndex) {

        // Zoomの倍率の設定
        mZoomRate.setText(String.format("x%d", mDotCanvasView.getZoomRate()));

        // Saveの倍率の設定
        mSaveScales = getResources().getIntArray(R.array.save_scales);

        // Shareの倍率の設定
        mShareScales = Arrays.copyOf(mSaveScales, mSaveScales.length + 1);
        // The share list is the save list plus one scale aimed at TWITTER_SHARE_SIZE. Integer
        // division truncates: size 32 gives 12, size 100 gives 3, and a size of 0 would throw.
        mShareScales[mSaveScales.length] = TWITTER_SHARE_SIZE / sizeIndex;

        getResources().getIntArray(R.array.save_scales);

        // Save用のタイトル文字列を作成
        mSaveScaleTitles = new CharSequence[mSaveScales.length];
        // Share用のタイトル文字列を作成
        mShareScaleTitles = new CharSequence[mSaveScales.length + 1];
        // Save titles show scale times size, e.g. scale 4 on size 32 is labelled 128; share titles
        // reuse them and end with the fixed TWITTER_SHARE_SIZE label.
        for (int i = 0; i < mSaveScales.length; i++) {
            mSaveScaleTitles[i] = String.format(getString(R.string
                    .select_scale), mSaveScales[i] * sizeIndex);
            mShareScaleTitles[i] = mSaveScaleTitles[i];
        }
        mShareScaleTitles[mShareScaleTitles.length - 1] = String.format(getString(R.string
                .share_scale), TWITTER_SHARE_SIZE);


    }

    /**
     * Setup the preview
     */
    private void setupPreview() {
        // Set Preview
        mDotCanvasView.setOnPreviewListener(new DotSurfaceView.OnPreviewListener() {

            @Override
            public void OnPreviewChanged(Bitmap preview) {
                // The getView() check skips updating mPreview once the view is gone.
                if (getView() != null) {
                    mPreview.setImageBitmap(preview);
                }
            }
        });
    }

    /**
     * Setup the color palette.
     */
    private void setupColorParette() {

        // OnColorChangeListener for color palette
        mColorPalette.setOnColorChangedListener(new ColorPaletteView.OnColorChangedListener() {

            @Override
            public void onColorChanged(int oldColor, int newColor) {
                // Keeps the surface's drawing color in step with each palette selection.
                mDotCanvasView.setCurrentColor(newColor);
            }
        });
    }

    private void setupCanvas() {
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams
                (FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        mDotCanvasView = new DotSurfaceView(getActivity());
        // MATCH_PARENT on both axes makes the surface fill the container.
        mCanvasContainer.addView(mDotCanvasView, lp);

    }

    /**
     * Setup the dot button.
     */
    private void setupDotButton() {

        mDotButton.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // Only DOT mode paints with this button; in any other mode touches are ignored
                // here.
                switch (mDotCanvasView.getMode()) {
                    case DOT:
                        dot(event);
                        break;
                    default:
                        break;
                }

                // Returning false leaves the event unconsumed, so the button still handles it
                // normally.
                return false;
            }
        });
    }


    private void dot(MotionEvent event) {
        // A press starts continuous drawing. Release or cancel stops it, commits the palette color
        // at the current position and saves the whole map.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDotCanvasView.setDrawContinuity(true);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mDotCanvasView.setDrawContinuity(false);
                mDotCanvasView.setColorMapCurrentPosition(mColorPalette.getColor());
                Utils.savePixelData(mCanvas.getId(), mDotCanvasView.getColorMap());
                AnalyticsUtils.logCanvasEvent("dot", Integer.toHexString(mColorPalette
                        .getColor()));
                break;
        }
    }

    private void fill(MotionEvent event) {

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDotCanvasView.fill(mColorPalette.getColor());
                Utils.savePixelData(mCanvas.getId(), mDotCanvasView.getColorMap());
                break;
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                break;
        }
    }

    public void setupDialog(boolean cancelable) {
        SetupDialogFragment fragment = new SetupDialogFragment();
        // The dialog reports the chosen palette and size back, and newCanvas creates and persists
        // the canvas from them.
        fragment.setSetupListener(new SetupDialogFragment.SetupListener() {
            @Override
            public void onSetupFinished(int[] colors, int sizeIndex) {
                newCanvas(colors, sizeIndex);
            }
        });
        fragment.setCancelable(cancelable);
        fragment.show(getActivity().getFragmentManager(), "setup");
    }

    /**
     * Dialog for a clear the canvas.
     */
    public void showClearDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(getString(R.string.clear_title));
        builder.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                // Runs only on OK; the cleared map is saved immediately.
                mDotCanvasView.clearColorMap();
                Utils.savePixelData(mCanvas.getId(), mDotCanvasView.getColorMap());
                AnalyticsUtils
                        .logCanvasEvent("clear");
            }
        });
        builder.setNegativeButton(android.R.string.cancel, null);
        builder.show();
    }

    /**
     * Dialog for a save the canvas.
     */
    public void showSaveScaleDialog() {

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(getString(R.string.save_title));
        builder.setItems(mSaveScaleTitles, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                // which indexes mSaveScales in step with mSaveScaleTitles, so both arrays must
                // come from the same initMenuItems run.
                Bitmap image = Utils.pixelDataToResizedBitmap(mDotCanvasView.getColorMap(),
                        mSaveScales[which]);

                String fileName = Utils.getFileNameDateFormat();

                // A null result from saveImage counts as failure; on success the event logs the
                // exported bitmap width.
                if (Utils.saveImage(getActivity(), image, fileName) != null) {
                    Toast.makeText(getActivity(), getString(R.string.save_success),
                            Toast.LENGTH_SHORT).show();
                    AnalyticsUtils.logCanvasEvent("export", image
                            .getWidth());
                } else {
                    Toast.makeText(getActivity(), getString(R.string.save_failure),
                            Toast.LENGTH_SHORT).show();
                }
            }
        });
        builder.show();
    }

    /**
     * Dialog for a tweet the canvas.
     */
    public void showShareScaleDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(getString(R.string.share_title));
        builder.setItems(mShareScaleTitles, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Choosing the last item uses the extra TWITTER_SHARE_SIZE scale appended in
                // initMenuItems.
                Bitmap image = Utils.pixelDataToResizedBitmap(mDotCanvasView.getColorMap(), mShareScales[which]);
                // The title is read fresh from storage so a rename is picked up. Title Cat with
                // slug x becomes "Cat #x #norlalia", and without a slug it becomes "Cat
                // #norlalia".
                Canvas canvas = Canvas.findById(mCanvas.getId());
                String tweet = canvas.title;
                // The slug tag is added only when there is one. #norlalia is always appended.
                String slug = Utils.getSlug(mCanvas);
                if (slug != null) {
                    tweet += " #" + slug;
                }

                tweet += " #norlalia";
                Utils.share(getActivity(), tweet, image);
                AnalyticsUtils.logCanvasEvent("share",
                        image.getWidth());
            }
        });
        builder.show();
    }

    /**
     * Dialog for a change the title of Canvas.
     */
    public void showChangeTitleDialog() {
        // 最新の情報を取得
        final Canvas canvas = Canvas.findById(mCanvas.getId());
        // Only the title changes on this fetched copy, and only the positive button saves it;
        // mCanvas keeps its old title, which is why updatePallet re-reads it.
        DialogUtils.showTitleEditDialog(getActivity(), getString(R.string.change_title), canvas.title, new TitleDialogListener() {
            @Override
            public void OnPositiveButtonPushed(String title) {
                canvas.title = title;
                canvas.save();

                AnalyticsUtils
                        .logCanvasEvent("change_title");
            }

            @Override
            public void OnNegativeButtonPushed() {

            }
        });
    }

    /**
     * Undo the last drawing, unless in move mode.
     */
    public void undo() {

        if (mDotCanvasView.getMode() != DotSurfaceView.MODE.MOVE) {
            mDotCanvasView.undo();
            AnalyticsUtils
                    .logCanvasEvent("undo");
        }

    }

    /**
     * Redo the last undone drawing, unless in move mode.
     */
    public void redo() {

        if (mDotCanvasView.getMode() != DotSurfaceView.MODE.MOVE) {
            mDotCanvasView.redo();
            AnalyticsUtils
                    .logCanvasEvent("redo");
        }
    }

    @OnClick(R.id.menu_bar_undo)
    public void undoClicked() {
        undo();
    }

    @OnClick(R.id.menu_bar_redo)
    public void redoClicked() {
        redo();
    }

    @OnClick(R.id.menu_bar_move)
    public void moveClicked() {
        // The mode is read after toggling. Returning to DOT saves the map, and the button shows
        // the move icon in DOT and the moving icon otherwise.
        mDotCanvasView.toggleMoveMode();
        // If mode as a DOT, then a canvas data will be saved.
        if (mDotCanvasView.getMode() == DotSurfaceView.MODE.DOT) {
            Utils.savePixelData(mCanvas.getId(), mDotCanvasView.getColorMap());
        }
        mMenuBarMoveButton.setImageResource(mDotCanvasView.getMode() == DotSurfaceView.MODE.DOT ?
                R.drawable.ic_action_move : R.drawable.ic_action_moving);
        AnalyticsUtils.logCanvasEvent("move");
    }

    @OnClick(R.id.menu_bar_grid)
    public void gridClicked() {
        mDotCanvasView.switchGridMode();
        // The logged value is 1 for GRID, 2 for CENTER_GRID and 0 for any other grid mode.
        int val = 0;

        switch (mDotCanvasView.getGridMode()) {
            case GRID:
                val = 1;
                break;
            case CENTER_GRID:
                val = 2;
                break;
            default:
                break;
        }

        AnalyticsUtils.logCanvasEvent("grid", val);
    }

    @OnClick(R.id.menu_bar_zoom)
    public void zoomClicked() {
        // Zoom is ignored in move mode; the label shows the new rate, e.g. rate 4 displays x4.
        if (mDotCanvasView.getMode() != DotSurfaceView.MODE.MOVE) {
            mDotCanvasView.incrementZoomRate();
            mZoomRate.setText(String.format("x%d", mDotCanvasView.getZoomRate()));
            AnalyticsUtils
                    .logCanvasEvent("zoom", mDotCanvasView.getZoomRate());
        }
    }

    @OnClick(R.id.menu_bar_bucket)
    public void bucketClicked() {
        if (mDotCanvasView.getMode() != DotSurfaceView.MODE.MOVE) {

            int offset = mColorPalette.getColor();
            // fill paints with the palette color and returns a count, which is logged with the
            // color in hex after the map is saved.
            int count = mDotCanvasView.fill(offset);
            Utils.savePixelData(mCanvas.getId(), mDotCanvasView.getColorMap());
            AnalyticsUtils.logCanvasEvent("fill", Integer.toHexString(
                    mColorPalette.getColor()), count);
        }
    }

    @OnClick(R.id.nav)
    public void onNavClicked() {
        // Hands the current canvas to whatever subscribes to CanvasDrawerEvent on the default
        // EventBus.
        EventBus.getDefault().post(new NorlaliaEvents.CanvasDrawerEvent(mCanvas));
    }

}
