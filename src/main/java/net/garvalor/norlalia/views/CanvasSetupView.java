/*
 * Inflates the setup layout, injects the two spinners with ButterKnife, and wires selection
 * listeners that keep canvasSize and colors current while saving each position. update rebuilds
 * the palette adapter from stored palettes and restores the saved selections. It runs on creation,
 * on every show call and when a PaletteDownloadedEvent arrives through EventBus, which the view
 * subscribes to only while attached. The create button passes colors and size to the listener and
 * hides the view; cancelable decides whether other taps may hide it.
 */
package net.garvalor.norlalia.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import net.garvalor.norlalia.R;
import net.garvalor.norlalia.database.NorlaLiaPreferences;
import net.garvalor.norlalia.events.NorlaliaEvents;
import net.garvalor.norlalia.models.Pallet;
import net.garvalor.norlalia.utils.LocalizableUtils;
import net.garvalor.norlalia.utils.Utils;

/**
 * Overlay for picking a canvas size and a palette. The choice is reported through
 * CanvasSetupListener, and both spinner positions are saved to NorlaLiaPreferences.
 */
public class CanvasSetupView extends RelativeLayout {

    /**
     * Both spinners are null until ButterKnife.inject in init runs.
     */
    @InjectView(R.id.size_spinner) Spinner sizeSpinner;
    @InjectView(R.id.palette_spinner) Spinner paletteSpinner;

    /**
     * May be null; each call site checks it before use.
     */
    private CanvasSetupView.CanvasSetupListener canvasSetupListener;

    private PaletteAdapter paletteAdapter;

    /**
     * Read from the canvas_sizes resource; size spinner positions index straight into it, so it
     * needs at least as many entries as the spinner shows.
     */
    private int[] canvasSizes;

    /**
     * Stays null until the palette spinner reports a selection.
     */
    private int[] colors;
    /**
     * Starts at the first canvas size so a value exists before the size spinner reports anything.
     */
    private int canvasSize;

    /**
     * Set by show; read by hideIfCancelable and onClickSetupContainer.
     */
    private boolean cancelable;

    public CanvasSetupView(Context context) {
        this(context, null);
    }

    public CanvasSetupView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * Order matters: the layout must be inflated and injected before the spinners are used, and
     * canvas_sizes needs at least one entry for the index 0 read.
     */
    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.fragment_dialog_setup, this);
        ButterKnife.inject(CanvasSetupView.this, this);
        canvasSizes = getResources().getIntArray(R.array.canvas_sizes);
        canvasSize = canvasSizes[0];
        sizeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                canvasSize = canvasSizes[position];
                NorlaLiaPreferences.setSpinnerPositionSize(position);
            }

            public void onNothingSelected(AdapterView<?> parentView) { }
        });
        update();
    }

    /**
     * Restores both saved positions, resetting any that are out of range to 0. Example: two stored
     * palettes give a count of 3, so a saved palette position of 5 falls back to the default
     * entry.
     */
    private void update() {
        int spinnerPositionSize = NorlaLiaPreferences.getSpinnerPositionSize();
        if (spinnerPositionSize >= canvasSizes.length) spinnerPositionSize = 0;
        sizeSpinner.setSelection(spinnerPositionSize);
        // A new adapter on each call queries the stored palettes again, so newly downloaded ones
        // appear.
        paletteAdapter = new PaletteAdapter(getContext());
        paletteSpinner.setAdapter(paletteAdapter);
        paletteSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                // Position 0 is the built-in default, for which getItem returns null, so it reads
                // the default palette directly.
                if (position == 0) {
                    colors = ColorPaletteView.getDefaultColorPalette();
                } else {
                    colors = Utils.stringToColors(paletteAdapter.getItem(position).colors);
                }
                NorlaLiaPreferences.setSpinnerPositionPallet(position);
            }

            public void onNothingSelected(AdapterView<?> parentView) { }
        });
        int spinnerPositionPalette = NorlaLiaPreferences.getSpinnerPositionPallet();
        if (spinnerPositionPalette >= paletteAdapter.getCount()) spinnerPositionPalette = 0;
        paletteSpinner.setSelection(spinnerPositionPalette);
    }

    @Override protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Guarded so a second attach does not register twice, which EventBus rejects.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override protected void onDetachedFromWindow() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDetachedFromWindow();
    }

    /**
     * EventBus delivers posted PaletteDownloadedEvents here by method name and parameter type;
     * reloading refreshes the palette list.
     */
    public void onEvent(net.garvalor.norlalia.event.NorlaliaEvents.PaletteDownloadedEvent evt) {
        update();
    }

    public void setCanvasSetupListener(CanvasSetupListener canvasSetupListener) {
        this.canvasSetupListener = canvasSetupListener;
    }

    /**
     * update runs before the view becomes visible so the spinners show current palettes and saved
     * positions.
     */
    public void show(boolean cancelable) {
        this.cancelable = cancelable;
        update();
        setVisibility(VISIBLE);
    }

    /**
     * Returns true only if it hid the view: it must not be GONE and must be cancelable. An
     * INVISIBLE view counts as shown here.
     */
    public boolean hideIfCancelable() {
        if (getVisibility() != GONE && cancelable) {
            setVisibility(GONE);
            return true;
        } else {
            return false;
        }
    }

    /**
     * Hides the view whether or not a listener is set and regardless of cancelable.
     */
    @OnClick(R.id.create_canvas_button) public void createCanvasButtonClicked() {
        if (canvasSetupListener != null) {
            canvasSetupListener.onSetupFinished(colors, canvasSize);
        }
        setVisibility(GONE);
    }

    @OnClick(R.id.text_download_palette) public void onDownloadPaletteTextClick() {
        if (canvasSetupListener != null) {
            canvasSetupListener.onDownloadPaletteButtonClick();
        }
    }

    @OnClick(R.id.setup_container) public void onClickSetupContainer() {
        if (cancelable) {
            setVisibility(GONE);
        }
    }

    public interface CanvasSetupListener {

        public void onSetupFinished(int[] colors, int size);

        public void onDownloadPaletteButtonClick();

    }

    /**
     * Position 0 is a synthetic default entry and position n maps to palettes[n - 1]. Example:
     * with palettes A and B, getCount is 3 and position 2 gives B.
     */
    public static class PaletteAdapter extends BaseAdapter {

        private Context context;

        private List<Pallet> palettes;

        public PaletteAdapter(Context context) {
            this.context = context;
            // A null result becomes an empty list, leaving only the default entry.
            palettes = Pallet.findAll();
            if (palettes == null) {
                palettes = new ArrayList<>();
            }
        }

        @Override public Pallet getItem(int position) {
            return position == 0 ? null : palettes.get(position - 1);
        }

        @Override public long getItemId(int position) {
            return 0;
        }

        @Override public int getCount() {
            return palettes.size() + 1;
        }

        @Override public View getDropDownView(int position, View convertView, ViewGroup parent) {
            return getCustomView(position, convertView, parent);
        }

        @Override public View getView(int position, View convertView, ViewGroup parent) {
            return getCustomView(position, convertView, parent);
        }

        /**
         * Serves both the closed spinner and its dropdown. Recycled views carry their
         * PaletteHolder as the tag, so injection runs only when a row is first inflated.
         */
        public View getCustomView(int position, View convertView, ViewGroup parent) {
            PaletteHolder holder;
            if (convertView != null) {
                holder = (PaletteHolder) convertView.getTag();
            } else {
                convertView = LayoutInflater.from(context).inflate(R.layout.spinner_item_pallet, parent, false);
                holder = new PaletteHolder(convertView);
                convertView.setTag(holder);
            }
            if (position == 0) {
                holder.name.setText(context.getString(R.string.pallet_default_title));
                holder.paletteView.setColors(ColorPaletteView.getDefaultColorPalette());
            } else {
                Pallet pallet = palettes.get(position - 1);
                // On a Japanese locale, per LocalizableUtils.isJapan, nameJa is used; either name
                // is formatted into the pallet_title string.
                holder.name.setText(String.format(context.getString(R.string.pallet_title), LocalizableUtils.isJapan() ? pallet.nameJa : pallet.name));
                holder.paletteView.setColors(Utils.stringToColors(pallet.colors));
            }
            return convertView;
        }

        static public class PaletteHolder {

            @InjectView(R.id.name) TextView name;
            @InjectView(R.id.palette) SampleColorPalletView paletteView;

            public PaletteHolder(View view) {
                ButterKnife.inject(this, view);
            }

        }

    }

}
