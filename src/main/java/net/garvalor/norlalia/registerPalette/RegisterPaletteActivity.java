/*
 * Lets the user edit a palette's colours one entry at a time, then either return them to the
 * caller or save them as a named palette. The caller passes a colour map, flattened to an int
 * array, together with a colour list. The hue, saturation and brightness meters rewrite the
 * selected entry through updateHSV, which also refreshes the palette strip, the preview and the
 * bar views. Save returns the colours and the preview's map as the activity result. The menu item
 * instead stores a PNG of the map plus the colours through PaletteDao and posts
 * RegisteredPaletteEvent. After any meter move, finish() asks for confirmation first.
 */
package net.garvalor.norlalia.registerPalette;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import androidx.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import de.greenrobot.event.EventBus;

import java.io.ByteArrayOutputStream;
import java.util.Calendar;
import java.util.Date;

import net.garvalor.norlalia.R;
import net.garvalor.norlalia.ads.AdsActivity;
import net.garvalor.norlalia.database.PaletteDao;
import net.garvalor.norlalia.databinding.ActivityAddPalletBinding;
import net.garvalor.norlalia.event.RegisteredPaletteEvent;
import net.garvalor.norlalia.model.Palette;
import net.garvalor.norlalia.util.Utils;
import net.garvalor.norlalia.utils.ToastUtils;
import net.garvalor.norlalia.viewcommon.view.InputDialogCallback;
import net.garvalor.norlalia.viewcommon.view.TextInputDialog;
import net.garvalor.norlalia.views.ColorPaletteView;
import net.garvalor.norlalia.views.MeterView;

import org.koin.java.KoinJavaComponent;

public class RegisterPaletteActivity extends AdsActivity {
    private static final String PARAM_COLOR_MAP = "color_map";
    private static final String PARAM_COLORS = "colors";

    private ActivityAddPalletBinding binding;

    /**
     * onCreate overwrites these three from the first colour's HSV before any meter listener can
     * read them. The hue is in degrees.
     */
    private float mHue = 0;
    private float mSaturation = 100;
    private float mBrightness = 100;
    /**
     * This is the array taken from the intent, and updateHSV edits it in place.
     */
    private int[] mColors;
    /**
     * Starts at 0, matching the first colour that onCreate loads into the meters.
     */
    private int mChangingIndex;
    /**
     * Only the three meter listeners set this. Selecting an entry, saving or registering never
     * sets it and never clears it.
     */
    private boolean changed;

    public static Intent createIntent(Context context, int[][] colorMap, int[] colors) {
        Intent intent = new Intent(context, RegisterPaletteActivity.class);

        // The 2-D map is flattened for the intent extra, and onCreate reverses this with
        // intArrayToTwoDimensionIntArray.
        intent.putExtra(PARAM_COLOR_MAP, Utils.twoDimensionIntArrayToIntArray(colorMap));
        intent.putExtra(PARAM_COLORS, colors);

        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_register_palette);
        // Exposes this activity to the layout so the public onClick methods below can be bound
        // from it.
        binding.setView(this);

        binding.titleTextView.setText(R.string.actionbar_title_add_pallet);
        binding.backImageView.setOnClickListener(view -> onBackPressed());
        binding.saveTextView.setOnClickListener(view -> {
            createPallet();
        });
        binding.toolbar.inflateMenu(R.menu.menu_arrange_pallet);
        binding.toolbar.setOnMenuItemClickListener(item -> {
            int id = item.getItemId();

            //noinspection SimplifiableIfStatement
            if (id == R.id.menu_register_pallet) {
                registerPallet();
                return true;
            }

            return false;
        });

        int[][] colorMap = Utils.intArrayToTwoDimensionIntArray(getIntent().getIntArrayExtra(PARAM_COLOR_MAP));
        int[] colors = getIntent().getIntArrayExtra(PARAM_COLORS);

        binding.palletView.setPopupHeight(Utils.dpToPixels(16));
        mColors = colors;
        binding.preview.setIndexPoints(colorMap, mColors);
        binding.palletView.setPallet(mColors);
        // Assumes at least one colour. With an empty array this index throws, and a missing extra
        // fails as null.
        int firstColor = mColors[0];
        float[] hsv = new float[3];
        Color.colorToHSV(firstColor, hsv);
        // Writes the same colour back into slot 0 and moves the meters and bars to match it.
        updateHSV(hsv);

        binding.palletView.setOnColorChangedListener(new ColorPaletteView.OnColorChangedListener() {
            @Override
            public void onColorChanged(int index, int color) {
                // The view passes its previous colour as the first argument, so the entry is the
                // one the view has selected; duplicate colours are told apart.
                mChangingIndex = binding.palletView.getIndex();

                // The selected colour is converted and passed to updateHSV, which writes it back
                // into the same slot and moves the meters. changed is left as it was.
                float[] hsv = new float[3];
                Color.colorToHSV(color, hsv);
                updateHSV(hsv);
            }
        });

        binding.hueBarMeterView.setOnMeterChangeListener(new MeterView.OnMeterChangeListener() {
            @Override
            public void onMeterChanged(float percentage) {
                // The meter reports a fraction and hue is in degrees, so for example 0.5 becomes
                // 180. The other two components are kept.
                updateHSV(new float[]{percentage * 360, mSaturation, mBrightness});
                changed = true;
            }
        });

        binding.saturationBarMeterView.setOnMeterChangeListener(new MeterView.OnMeterChangeListener() {
            @Override
            public void onMeterChanged(float percentage) {
                // Used unscaled because Android's HSV saturation and value already run from 0 to
                // 1.
                updateHSV(new float[]{mHue, percentage, mBrightness});
                changed = true;
            }
        });

        binding.brightnessBarMeterView.setOnMeterChangeListener(new MeterView.OnMeterChangeListener() {
            @Override
            public void onMeterChanged(float percentage) {
                updateHSV(new float[]{mHue, mSaturation, percentage});
                changed = true;
            }
        });
    }

    @Override
    public void finish() {
        // With no meter edits, the activity closes without a dialog.
        if (!changed) {
            superFinish();
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(getString(R.string.dialog_message_cancel_arrange_pallet));
        builder.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int which) {
                // Goes through superFinish, because calling finish() here would run this override
                // again and reopen the dialog. Cancel does nothing, so the screen stays.
                superFinish();
            }
        })
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });

        builder.show();
    }

    /**
     * Stores the components, converts them to a colour, puts it in the selected slot, and pushes
     * the array to the palette strip and preview. It then updates the bars and meters. For
     * example, {180, 1, 1} gives opaque cyan, and the hue meter is set to 180/360 = 0.5.
     */
    private void updateHSV(float[] hsv) {
        mHue = hsv[0];
        mSaturation = hsv[1];
        mBrightness = hsv[2];
        int color = Color.HSVToColor(hsv);
        mColors[mChangingIndex] = color;
        binding.palletView.setPallet(mColors);
        binding.preview.updateColors(mColors);
        binding.saturationBarView.setHSV(hsv);
        binding.brightnessBarView.setHSV(hsv);
        binding.saturationBarView.invalidate();
        binding.brightnessBarView.invalidate();
        binding.hueBarMeterView.setPercentage(mHue / 360);
        binding.saturationBarMeterView.setPercentage(mSaturation);
        binding.brightnessBarMeterView.setPercentage(mBrightness);
    }

    /**
     * Returns the current colours and the preview's map, flattened the same way as the input.
     * superFinish skips the unsaved-changes prompt.
     */
    private void createPallet() {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putIntArray(PARAM_COLORS, mColors);
        bundle.putIntArray(PARAM_COLOR_MAP, Utils.twoDimensionIntArrayToIntArray(binding.preview.getColorMap()));
        intent.putExtras(bundle);
        setResult(RESULT_OK, intent);
        superFinish();
    }

    /**
     * Calls Activity.finish directly, skipping the confirmation in the override.
     */
    private void superFinish() {
        super.finish();
    }

    private void registerPallet() {
        TextInputDialog.INSTANCE.show(this, this.getString(R.string.input_pallet_name), "", new InputDialogCallback() {
            @Override
            public void onConfirm(String title) {
                // The preview's current map, with any edits made in it, is rendered and stored as
                // PNG. PNG is lossless, so the quality argument of 100 has no effect.
                Bitmap bitmap = Utils.pixelDataToBitmap(binding.preview.getColorMap());

                ByteArrayOutputStream b = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, b);
                Date now = Calendar.getInstance().getTime();
                // The creation and update times are both set to the same instant. The colours are
                // stored as text through Utils.colorsToString.
                Palette pallet = new Palette(null, null, null, null, null, title, "", b.toByteArray(),
                        Utils.colorsToString(mColors), false, now, now);
                // After the insert, the event lets subscribers react to the new palette. The
                // activity stays open and changed is not cleared, so leaving still prompts.
                KoinJavaComponent.<PaletteDao>get(PaletteDao.class).insertAll(pallet);

                EventBus.getDefault().post(new RegisteredPaletteEvent());

                ToastUtils.showInfo(RegisterPaletteActivity.this, RegisterPaletteActivity.this.getString(R.string.pallet_registered));
            }

            @Override
            public void cancel() {

            }

            @Override
            public void onEmptyInput() {
                // An empty title saves nothing and only shows this toast.
                Toast.makeText(RegisterPaletteActivity.this, RegisterPaletteActivity.this.getString(R.string.error_title_length_zero), Toast.LENGTH_LONG).show();
            }

            @Override
            public void onTooLong() {

            }
        }, 190);
    }

    /*****************************************************
     Click Methods
     *****************************************************/
    public void onClickHueDecrementImageView(View view) {
        // These handlers are public and take a View so the layout, bound through setView, can call
        // them. Each one only asks its meter to step.
        binding.hueBarMeterView.decrement();
    }

    public void onClickHueIncrementImageView(View view) {
        binding.hueBarMeterView.increment();
    }

    public void onClickSaturationDecrementImageView(View view) {
        binding.saturationBarMeterView.decrement();
    }

    public void onClickSaturationIncrementImageView(View view) {
        binding.saturationBarMeterView.increment();
    }

    public void onClickBrightnessDecrementImageView(View view) {
        binding.brightnessBarMeterView.decrement();
    }

    public void onClickBrightnessIncrementImageView(View view) {
        binding.brightnessBarMeterView.increment();
    }

}
