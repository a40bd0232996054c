/*
 * An overlay where the user picks a canvas size and a palette, which are handed to a
 * CanvasSetupListener when the create button is tapped. Sizes come from the canvas_sizes integer
 * array, and the chosen position is saved in NorlaLiaPreferences. Palettes are reloaded from the
 * database on each update, with the default palette placed first. show refreshes both lists and
 * makes the view visible, and cancelable decides whether a container tap or hideIfCancelable may
 * dismiss it.
 */
package net.garvalor.norlalia.view;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;

import java.util.List;

import net.garvalor.norlalia.R;
import net.garvalor.norlalia.adapter.SimpleDorsaVanAdapter;
import net.garvalor.norlalia.database.NorlaLiaPreferences;
import net.garvalor.norlalia.databinding.ViewCanvasSetupBinding;
import net.garvalor.norlalia.model.NorlaliaDatabase;
import net.garvalor.norlalia.model.Palette;
import net.garvalor.norlalia.util.Utils;

public class NewCanvasSetupView extends RelativeLayout {

    public interface CanvasSetupListener {
        void onSetupFinished(final int[] colors, final int canvasSize);
    }

    private ViewCanvasSetupBinding binding;
    private CanvasSetupListener canvasSetupListener;

    /**
     * canvasSizes holds the resource values, and canvasSize holds the value at the spinner's
     * current position, starting at the first entry.
     */
    private int[] canvasSizes;
    private int canvasSize;
    /**
     * Parsed from the selected palette's color string, and null until the palette spinner reports
     * a selection.
     */
    private int[] colors;
    private boolean cancelable;

    private SimpleDorsaVanAdapter paletteAdapter;

    public NewCanvasSetupView(Context context) {
        this(context, null);
    }

    public NewCanvasSetupView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.view_canvas_setup, this, true);
        // The listener is told first, and then the overlay hides itself whether or not a listener
        // is set.
        binding.createCanvasButton.setOnClickListener(v -> {
            if (canvasSetupListener != null) {
                canvasSetupListener.onSetupFinished(colors, canvasSize);
            }
            setVisibility(View.GONE);
        });
        binding.setupContainer.setOnClickListener(v -> {
            if (cancelable) {
                setVisibility(View.GONE);
            }
        });

        canvasSizes = getResources().getIntArray(R.array.canvas_sizes);
        canvasSize = canvasSizes[0];
        binding.sizeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes canvasSizes directly, so the spinner entries must line up
                // one to one with the resource array.
                canvasSize = canvasSizes[position];
                NorlaLiaPreferences.setSpinnerPositionSize(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        update(null);
    }

    private void update(@Nullable Palette palette) {
        int spinnerPositionSize = NorlaLiaPreferences.getSpinnerPositionSize();
        // A saved position past the end falls back to 0. For example, a saved 4 with three sizes
        // selects the first size.
        if (spinnerPositionSize >= canvasSizes.length) {
            spinnerPositionSize = 0;
        }
        binding.sizeSpinner.setSelection(spinnerPositionSize);
        // fixme db access on main thread.
        List<Palette> palettes = NorlaliaDatabase.getDatabase().paletteDao().findAll();
        // Inserting the default palette at index 0 shifts every database palette down one spinner
        // position.
        palettes.add(0, Palette.getDefalutPalette());
        // A new adapter is built on each update, and the listener below reads this field, so it
        // always sees the latest list.
        paletteAdapter = new SimpleDorsaVanAdapter(palettes);
        binding.paletteSpinner.setAdapter(paletteAdapter);
        binding.paletteSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                String colorString = paletteAdapter.getItem(position).getColors();
                colors = Utils.stringToColors(colorString);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        int index = paletteAdapter.getIndex(palette);
        // setSelection is called only when getIndex returns a non-negative index.
        if (index >= 0 && paletteAdapter.getCount() > 0) {
            binding.paletteSpinner.setSelection(index);
        }
    }

    public void setCanvasSetupListener(final CanvasSetupListener listener) {
        this.canvasSetupListener = listener;
    }

    public void show(final boolean cancelable, @Nullable final Palette palette) {
        this.cancelable = cancelable;
        update(palette);
        this.setVisibility(View.VISIBLE);
    }

    public boolean hideIfCancelable() {
        // Returns true only when it actually hid the view, and an INVISIBLE view counts as shown
        // here.
        if (getVisibility() != View.GONE && cancelable) {
            setVisibility(View.GONE);
            return true;
        }
        return false;
    }
}
