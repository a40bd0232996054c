/*
 * Lets the user edit a pallet's colors, then either returns them as an activity result or saves
 * them as a new Pallet record. createIntent flattens the color map into the Intent, and onCreate
 * restores it. A background thread prepares the palette view's pencil resources, after which the
 * main thread fills the preview and palette and selects the first color. Palette taps choose which
 * entry of mColors is being edited. The three meters and the six step buttons feed updateHSV,
 * which writes the new color into that entry and refreshes the palette, preview, bars and meters.
 * finish asks for confirmation before the activity closes.
 */
package net.garvalor.norlalia.activities;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;

import butterknife.InjectView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.io.ByteArrayOutputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;

import net.garvalor.norlalia.R;
import net.garvalor.norlalia.activity.AdActivity;
import net.garvalor.norlalia.dialogs.TitleDialogListener;
import net.garvalor.norlalia.models.Pallet;
import net.garvalor.norlalia.utils.DialogUtils;
import net.garvalor.norlalia.utils.ToastUtils;
import net.garvalor.norlalia.utils.Utils;
import net.garvalor.norlalia.views.BrightnessBarView;
import net.garvalor.norlalia.views.ColorPaletteView;
import net.garvalor.norlalia.views.HueBarView;
import net.garvalor.norlalia.views.MeterView;
import net.garvalor.norlalia.views.Preview;
import net.garvalor.norlalia.views.SaturationBarView;

public class AddPalletActivity extends AdActivity {

    /**
     * These keys are used for the incoming extras and for the result bundle built in createPallet,
     * so callers read results back with the same names.
     */
    private static final String PARAM_COLOR_MAP = "color_map";
    private static final String PARAM_COLORS = "colors";

    @InjectView(R.id.preview) Preview mPreview;
    @InjectView(R.id.pallet) ColorPaletteView mPalletView;
    @InjectView(R.id.hue_bar) HueBarView mHueBar;
    @InjectView(R.id.hue_bar_meter) MeterView mHueBarMeter;
    @InjectView(R.id.saturation_bar) SaturationBarView mSaturationBar;
    @InjectView(R.id.saturation_bar_meter) MeterView mSaturationBarMeter;
    @InjectView(R.id.brightness_bar) BrightnessBarView mBrightnessBar;
    @InjectView(R.id.brightness_bar_meter) MeterView mBrightnessBarMeter;

    /**
     * This is the index in mColors that updateHSV overwrites. It starts at 0, matching the first
     * color selected in onCreate, and changes only when a palette tap finds the tapped color.
     */
    private int mChangingIndex;
    private int[] mColors;
    /**
     * Hue is in degrees from 0 to 360, while saturation and brightness range from 0 to 1, as
     * Color.colorToHSV reports them. Each meter listener pairs its own new value with the two
     * values stored here.
     */
    private float mHue = 0;
    private float mSaturation = 1;
    private float mBrightness = 1;

    /**
     * The two-dimensional map is flattened with Utils.twoDimensionIntArrayToIntArray, and onCreate
     * reverses it with Utils.intArrayToTwoDimensionIntArray.
     */
    public static Intent createIntent(final Context context, final int[][] colorMap, int[] colors) {
        final Intent intent = new Intent(context, AddPalletActivity.class);
        intent.putExtra(PARAM_COLOR_MAP, Utils.twoDimensionIntArrayToIntArray(colorMap));
        intent.putExtra(PARAM_COLORS, colors);
        return intent;
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_add_pallet);
        ButterKnife.inject(this);

        setupActionBar(getString(R.string.actionbar_title_add_pallet));

        final int[][] colorMap = Utils.intArrayToTwoDimensionIntArray(getIntent().getIntArrayExtra(PARAM_COLOR_MAP));
        final int[] colors = getIntent().getIntArrayExtra(PARAM_COLORS);

        mPalletView.setPopupHeight(Utils.dpToPixels(16));
        // mColors and the local colors refer to the same array, so updateHSV's in-place writes are
        // seen through both.
        mColors = colors;

        // The Handler is created in onCreate, which runs on the main thread, so the runnable
        // posted to it touches the views on that thread.
        final Handler handler = new Handler();
        final ColorPaletteView palletView = mPalletView;

        (new Thread(new Runnable() {
            @Override
            public void run() {
                palletView.initPencilResources();

                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // onDestroy's ButterKnife.reset can null the fields before the background
                        // thread finishes. This check then skips every view update instead of
                        // touching released views.
                        if (mPreview == null) {
                            return;
                        }
                        mPreview.setIndexPoints(colorMap, colors);

                        mPalletView.setPallet(mColors);

                        // This requires colors to hold at least one entry. The first entry becomes
                        // the starting selection, which matches mChangingIndex's initial 0.
                        final int color = mColors[0];
                        final float[] hsv = new float[3];
                        Color.colorToHSV(color, hsv);

                        updateHSV(hsv);
                    }
                });
            }
        })).start();

        // パレット選択(パレットは、タップされた時に新しい色を伝える)
        mPalletView.setOnColorChangedListener(new ColorPaletteView.OnColorChangedListener() {
            @Override
            public void onColorChanged(final int oldColor, final int newColor) {
                // The first entry equal to newColor wins when a color appears more than once. If
                // no entry matches, mChangingIndex keeps its previous value.
                for (int i = 0; i < mColors.length; i++) {
                    if (mColors[i] == newColor) {
                        mChangingIndex = i;
                        break;
                    }
                }

                final float[] hsv = new float[3];
                Color.colorToHSV(newColor, hsv);
                updateHSV(hsv);
            }
        });

        // 色相
        mHueBarMeter.setOnMeterChangeListener(new MeterView.OnMeterChangeListener() {
            @Override
            public void onMeterChanged(final float percentage) {
                // The meter's 0–1 fraction is scaled to degrees; for example, 0.25 becomes 90°.
                updateHSV(new float[]{360.0f * percentage, mSaturation, mBrightness});
            }
        });

        // 彩度
        mSaturationBarMeter.setOnMeterChangeListener(new MeterView.OnMeterChangeListener() {
            @Override
            public void onMeterChanged(final float percentage) {
                updateHSV(new float[]{mHue, percentage, mBrightness});
            }
        });

        // 輝度
        mBrightnessBarMeter.setOnMeterChangeListener(new MeterView.OnMeterChangeListener() {
            @Override
            public void onMeterChanged(final float percentage) {
                updateHSV(new float[]{mHue, mSaturation, percentage});
            }
        });
    }

    @Override
    protected void onDestroy() {
        ButterKnife.reset(this);
        super.onDestroy();
    }

    @Override
    public void finish() {
        // Closing the activity through finish shows this dialog. Only OK reaches Activity.finish
        // via superFinish, while Cancel just dismisses the dialog and the activity stays open.
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(getString(R.string.dialog_message_cancel_arrange_pallet));

        builder.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                superFinish();
            }
        }).setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
            }
        });

        builder.show();
    }

    /**
     * This stores the three components, converts them to a color and writes it into mColors at
     * mChangingIndex. It then pushes the array to the palette and preview and resyncs every bar
     * and meter. For example, {120, 1, 1} gives 0xFF00FF00, and the hue meter is set to 120/360,
     * about 0.333.
     */
    private void updateHSV(final float[] hsv) {
        mHue = hsv[0];
        mSaturation = hsv[1];
        mBrightness = hsv[2];

        final int color = Color.HSVToColor(hsv);
        mColors[mChangingIndex] = color;

        mPalletView.setPallet(mColors);
        mPreview.updateColors(mColors);

        // The saturation and brightness bars receive the full HSV, and invalidate then requests
        // their redraw.
        mSaturationBar.setHSV(hsv);
        mBrightnessBar.setHSV(hsv);

        mSaturationBar.invalidate();
        mBrightnessBar.invalidate();

        mHueBarMeter.setPercentage(mHue / 360.0f);
        mSaturationBarMeter.setPercentage(mSaturation);
        mBrightnessBarMeter.setPercentage(mBrightness);
    }

    /**
     * This returns the edited colors and the preview's current color map, flattened, under the
     * incoming keys with RESULT_OK. It calls superFinish directly so that saving skips the
     * confirmation dialog.
     */
    private void createPallet() {
        final Intent data = new Intent();

        final Bundle bundle = new Bundle();
        bundle.putIntArray(PARAM_COLORS, mColors);
        bundle.putIntArray(PARAM_COLOR_MAP, Utils.twoDimensionIntArrayToIntArray(mPreview.getColorMap()));

        data.putExtras(bundle);

        setResult(Activity.RESULT_OK, data);

        superFinish();
    }

    private void superFinish() {
        super.finish();
    }

    /**
     * After the user enters a name, this stores the color map as PNG bytes, today's date as
     * yyyy-MM-dd, and the colors as comma-joined ints, then saves the record. The activity stays
     * open afterward.
     */
    private void registerPallet() {
        DialogUtils.showTitleEditDialog(this, getString(R.string.input_pallet_name), "", new TitleDialogListener() {
            @Override
            public void OnPositiveButtonPushed(final String title) {
                final Pallet pallet = new Pallet();
                pallet.name = title;
                pallet.nameJa = title;

                final Bitmap bitmap = Utils.pixelDataToBitmap(mPreview.getColorMap());
                final ByteArrayOutputStream os = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
                pallet.image = os.toByteArray();

                final SimpleDateFormat dtFormat = new SimpleDateFormat("yyyy-MM-dd");
                pallet.createdOn = dtFormat.format(Calendar.getInstance().getTime());

                pallet.official = false;

                String colors = "";
                boolean first = true;
                // The first flag keeps a leading comma out of the string. Colors are signed ARGB
                // ints, so opaque ones print as negatives; for example, {-65536, -16711936}
                // becomes "-65536,-16711936".
                for (int color : mColors) {
                    colors += first ? color : "," + color;
                    first = false;
                }
                pallet.colors = colors;

                pallet.save();

                ToastUtils.showInfo(AddPalletActivity.this, getString(R.string.pallet_registered));
            }

            @Override
            public void OnNegativeButtonPushed() {
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        getMenuInflater().inflate(R.menu.menu_arrange_pallet, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        // The two pallet items are consumed and return true. Any other item, including home, goes
        // to the superclass.
        switch (item.getItemId()) {
            case R.id.menu_add_pallet:
                createPallet();
                break;

            case R.id.menu_register_pallet:
                registerPallet();
                break;

            default:
                return super.onOptionsItemSelected(item);
        }
        return true;
    }

    /**
     * Each step button moves its matching meter by MeterView's own increment or decrement step.
     */
    @OnClick(R.id.hue_decrement_image_view)
    public void onHueDecrementClick() {
        mHueBarMeter.decrement();
    }

    @OnClick(R.id.hue_increment_image_view)
    public void onHueIncrementClick() {
        mHueBarMeter.increment();
    }

    @OnClick(R.id.saturation_decrement_image_view)
    public void onSaturationDecrementClick() {
        mSaturationBarMeter.decrement();
    }

    @OnClick(R.id.saturation_increment_image_view)
    public void onSaturationIncrementClick() {
        mSaturationBarMeter.increment();
    }

    @OnClick(R.id.brightness_decrement_image_view)
    public void onBrightnessDecrementClick() {
        mBrightnessBarMeter.decrement();
    }

    @OnClick(R.id.brightness_increment_image_view)
    public void onBrightnessIncrementClick() {
        mBrightnessBarMeter.increment();
    }
}
