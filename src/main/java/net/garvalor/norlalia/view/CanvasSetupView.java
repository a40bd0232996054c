/*
 * An overlay where the user picks a canvas size and a colour palette and reports them to a
 * CanvasSetupListener. init inflates and binds the layout, and the size spinner's listener keeps
 * canvasSize in step with the selection. update rebuilds the palette adapter from stored palettes
 * and restores both saved spinner positions. update runs at construction, on every show, and on
 * each PaletteDownloadedEvent received while attached, so newly downloaded palettes appear. The
 * cancelable flag decides whether a backdrop tap or hideIfCancelable may set the view to GONE.
 */
package net.garvalor.norlalia.view;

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

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import net.garvalor.norlalia.R;
import net.garvalor.norlalia.database.NorlaLiaPreferences;
import net.garvalor.norlalia.event.NorlaliaEvents;
import net.garvalor.norlalia.model.Pallet;
import net.garvalor.norlalia.util.LocalizableUtils;
import net.garvalor.norlalia.util.Utils;

public class CanvasSetupView extends RelativeLayout {

  /**
   * canvasSize starts at canvasSizes[0], so it has a value before any selection callback.
   */
  private int[] canvasSizes;
  private int canvasSize;
  /**
   * Stays null until the palette spinner reports a selection, and is passed as-is to
   * onSetupFinished.
   */
  private int[] colors;

  private boolean cancelable;

  /**
   * Not private because the binder class in this package assigns these fields.
   */
  @Bind(R.id.size_spinner) Spinner sizeSpinner;
  @Bind(R.id.palette_spinner) Spinner paletteSpinner;

  private PaletteAdapter paletteAdapter;
  private CanvasSetupListener canvasSetupListener;

  public CanvasSetupView(Context context) {
    this(context, null);
  }

  public CanvasSetupView(Context context, AttributeSet attrs) {
    super(context, attrs);
    init();
  }

  public interface CanvasSetupListener {

    void onSetupFinished(int[] colors, int canvasSize);

    void onDownloadPaletteButtonClick();
  }

  private void init() {
    // Attaches the layout as a child of this view, and it must come before bind so the ids can be
    // found.
    final View view = inflate(getContext(), R.layout.fragment_dialog_setup, this);
    ButterKnife.bind(this, view);

    canvasSizes = getResources().getIntArray(R.array.canvas_sizes);
    // Needs canvas_sizes to have at least one entry.
    canvasSize = canvasSizes[0];

    sizeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Assumes the size spinner lists its entries in the same order as canvas_sizes.
        canvasSize = canvasSizes[position];
        NorlaLiaPreferences.setSpinnerPositionSize(position);
      }

      @Override
      public void onNothingSelected(AdapterView<?> parent) {
      }
    });

    update();
  }

  private void update() {
    int sizePosition = NorlaLiaPreferences.getSpinnerPositionSize();
    // A saved position beyond the array falls back to 0. For example, a saved 5 with three sizes
    // selects 0.
    sizeSpinner.setSelection(sizePosition < canvasSizes.length ? sizePosition : 0);

    // A fresh adapter re-reads Pallet.findAll, which picks up newly downloaded palettes.
    paletteAdapter = new PaletteAdapter(getContext());

    paletteSpinner.setAdapter(paletteAdapter);
    paletteSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Position 0 is the built-in default row that the adapter puts in front of the stored
        // palettes.
        if (position == 0) {
          colors = ColorPaletteView.getDefaultColorPalette();
        } else {
          // getItem shifts by one, so position 2 means the second stored palette.
          colors = Utils.stringToColors(paletteAdapter.getItem(position).colors);
        }
        NorlaLiaPreferences.setSpinnerPositionPallet(position);
      }

      @Override
      public void onNothingSelected(AdapterView<?> parent) {
      }
    });

    int palletPosition = NorlaLiaPreferences.getSpinnerPositionPallet();
    // Falls back to the default when palettes were removed. For example, a saved 4 with two stored
    // palettes gives a count of 3, so 0 is selected.
    paletteSpinner.setSelection(palletPosition < paletteAdapter.getCount() ? palletPosition : 0);
  }

  @Override
  protected void onAttachedToWindow() {
    super.onAttachedToWindow();

    // The guard avoids a second registration when the view is attached again.
    if (!EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().register(this);
    }
  }

  @Override
  protected void onDetachedFromWindow() {
    // Unregistering on detach keeps the bus from holding this view or updating it while it is off
    // screen.
    if (EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().unregister(this);
    }
    super.onDetachedFromWindow();
  }

  /**
   * EventBus finds this method by its onEvent name and type. update touches views, so the event
   * must be posted on the main thread.
   */
  public void onEvent(NorlaliaEvents.PaletteDownloadedEvent event) {
    update();
  }

  public void setCanvasSetupListener(CanvasSetupListener listener) {
    canvasSetupListener = listener;
  }

  /**
   * Refreshes before becoming visible so the spinners show current palettes and saved positions.
   */
  public void show(boolean cancelable) {
    this.cancelable = cancelable;
    update();
    setVisibility(View.VISIBLE);
  }

  /**
   * hide visible if cancelable
   *
   * @return to hide
   */
  public boolean hideIfCancelable() {
    // Returns true only when this call hid the view. It returns false when the view is already
    // GONE or not cancelable.
    if (getVisibility() == View.GONE || !this.cancelable) {
      return false;
    } else {
      setVisibility(View.GONE);
      return true;
    }
  }

  @OnClick(R.id.create_canvas_button)
  public void createCanvasButtonClicked() {
    if (canvasSetupListener != null) {
      canvasSetupListener.onSetupFinished(colors, canvasSize);
    }
    // Hides the view even when no listener is set.
    setVisibility(View.GONE);
  }

  @OnClick(R.id.text_download_palette)
  public void onDownloadPaletteTextClick() {
    if (canvasSetupListener != null) {
      canvasSetupListener.onDownloadPaletteButtonClick();
    }
  }

  @OnClick(R.id.setup_container)
  public void onClickSetupContainer() {
    // A tap on the backdrop closes the view only when it is cancelable.
    if (cancelable) {
      this.setVisibility(View.GONE);
    }
  }

  /**
   * The count is the stored palettes plus one default entry at position 0.
   */
  public static class PaletteAdapter extends BaseAdapter {

    private Context context;
    private List<Pallet> palettes;

    public PaletteAdapter(Context context) {
      this.context = context;
      this.palettes = Pallet.findAll();
      // A null result is treated as empty, so only the default row is shown.
      if (palettes == null) palettes = new ArrayList<>();
    }

    @Override
    public int getCount() {
      return palettes.size() + 1;
    }

    @Override
    public Pallet getItem(int position) {
      return position == 0 ? null : palettes.get(position - 1);
    }

    @Override
    public long getItemId(int position) {
      // The id is constant, and selection is tracked by position only.
      return 0;
    }

    @Override public View getDropDownView(int position, View view,
        ViewGroup parent) {
      return getCustomView(position, view, parent);
    }

    @Override public View getView(int position, View view, ViewGroup parent
    ) {
      return getCustomView(position, view, parent);
    }

    /**
     * Shared by the collapsed view and the dropdown so both look the same. A recycled view reuses
     * the holder kept in its tag.
     */
    public View getCustomView(int position, View view, ViewGroup parent) {
      PaletteHolder holder;
      if (view != null) {
        holder = (PaletteHolder) view.getTag();
      } else {
        view = LayoutInflater.from(context)
            .inflate(R.layout.spinner_item_pallet, parent, false);
        holder = new PaletteHolder(view);
        view.setTag(holder);
      }

      if (position == 0) {
        holder.name.setText(context.getString(R.string.pallet_default_title));
        holder.paletteView.setColors(ColorPaletteView.getDefaultColorPalette());
      } else {
        Pallet pallet = palettes.get(position - 1);
        // Uses nameJa when isJapan is true and name otherwise, inserted into the pallet_title
        // format.
        holder.name.setText(String.format(context.getString(R.string.pallet_title),
            LocalizableUtils.isJapan() ? pallet.nameJa : pallet.name));
        holder.paletteView.setColors(Utils.stringToColors(pallet.colors));
      }
      return view;
    }

    /**
     * Its fields are package-visible so its binder can assign them.
     */
    public static class PaletteHolder {
      @Bind(R.id.name) TextView name;
      @Bind(R.id.palette) SampleColorPalletView paletteView;

      public PaletteHolder(View view) {
        ButterKnife.bind(this, view);
      }
    }
  }
}
