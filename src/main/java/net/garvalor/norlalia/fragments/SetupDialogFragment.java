/*
 * Shows a full-screen, untitled dialog with a transparent window where the user picks a canvas
 * size and a color palette before a canvas is created. onCreateView inflates and injects the views
 * and registers with EventBus. onActivityCreated then loads the sizes, adds selection listeners
 * and restores both spinner positions saved in NorlaLiaPreferences. Each selection updates mSize
 * or mColors and saves its position, and the create button passes both values to the
 * SetupListener. The palette spinner uses PalletAdapter, and the adapter is rebuilt when a
 * downloaded-palettes event arrives.
 */
package net.garvalor.norlalia.fragments;

import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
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
import net.garvalor.norlalia.activities.PalletActivity;
import net.garvalor.norlalia.database.NorlaLiaPreferences;
import net.garvalor.norlalia.events.NorlaliaEvents;
import net.garvalor.norlalia.models.Pallet;
import net.garvalor.norlalia.utils.LocalizableUtils;
import net.garvalor.norlalia.utils.Utils;
import net.garvalor.norlalia.views.ColorPaletteView;
import net.garvalor.norlalia.views.SampleColorPalletView;

public class SetupDialogFragment extends DialogFragment {
    public interface SetupListener {
        void onSetupFinished(int[] colors, int size);
    }
    @InjectView(R.id.size_spinner) Spinner mSizeSpinner;
    @InjectView(R.id.setup_container) View mSetupContainer;
    @InjectView(R.id.pallet_spinner) Spinner mPalletSpinner;
    private PalletAdapter mPalletAdapter;
    private SetupListener mListener;
    private int[] mCanvasSizes;
    private int[] mColors;
    private int mSize;

    public void setSetupListener(SetupListener setupListener) {
        mListener = setupListener;
    }

    /**
     * EventBus delivers this only while the fragment is registered, that is between onCreateView
     * and onDestroyView, while mPalletSpinner is injected.
     */
    public void onEvent(NorlaliaEvents.DownloadedPalletsChangedEvent event) {
        // Pallet ListからPalletSpinnerを作成し直す
        mPalletAdapter = new PalletAdapter(getActivity());
        mPalletSpinner.setAdapter(mPalletAdapter);
    }

    @Override
    public void onDestroyView() {
        // For a retained fragment, clearing the dismiss message keeps the dialog from being
        // dismissed when its view is torn down, for example on rotation.
        if (getDialog() != null && getRetainInstance())
            getDialog().setDismissMessage(null);

        // Unregistering before the reset means no palette event can reach onEvent after
        // mPalletSpinner has been nulled.
        EventBus.getDefault().unregister(this);
        ButterKnife.reset(this);

        super.onDestroyView();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated without a parent, so layout params on its root element are not
        // applied here.
        View view = inflater.inflate(R.layout.fragment_dialog_setup, null);
        ButterKnife.inject(this, view);
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        // The dialog gets an empty full-size root, and its window is stretched to match the screen
        // with a transparent background, so only the fragment's own layout is drawn.
        RelativeLayout root = new RelativeLayout(getActivity());
        root.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        Dialog dialog = new Dialog(getActivity());

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        return dialog;
    }

    private void init() {
        // canvas_sizes must hold at least one value, because the next line reads element 0.
        mCanvasSizes = getResources().getIntArray(R.array.canvas_sizes);
        // Default to the first canvas size.
        mSize = mCanvasSizes[0];
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        init();

        // Disable touch event.
        mSetupContainer.setOnTouchListener(new View.OnTouchListener() {
            // Returning true consumes every touch on the container, so touches do not pass through
            // to views beneath it.
            @Override public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });

        mSizeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The spinner position indexes canvas_sizes directly, so this assumes the size
                // spinner's entries line up one to one with that array.
                mSize = mCanvasSizes[position];
                NorlaLiaPreferences.setSpinnerPositionSize(position);
            }
            @Override public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        int position = NorlaLiaPreferences.getSpinnerPositionSize();
        // A saved position past the end of the array, such as 4 when only 3 sizes exist, falls
        // back to the first size.
        mSizeSpinner.setSelection((position >= mCanvasSizes.length) ? 0 : position);

        mPalletAdapter = new PalletAdapter(getActivity());
        mPalletSpinner.setAdapter(mPalletAdapter);
        mPalletSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Row 0 is the built-in palette and has no Pallet, since getItem(0) returns null,
                // so its colors come from ColorPaletteView instead.
                if (position == 0) {
                    mColors = ColorPaletteView.getDefaultColorPalette();
                } else {
                    mColors = Utils.stringToColors(mPalletAdapter.getItem(position).colors);
                }
                NorlaLiaPreferences.setSpinnerPositionPallet(position);
            }
            @Override public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        position = NorlaLiaPreferences.getSpinnerPositionPallet();
        // The count includes the default row, so with 2 stored palettes it is 3, and a saved
        // position of 3 or more resets to the default.
        mPalletSpinner.setSelection((position >= mPalletAdapter.getCount()) ? 0 : position);
    }

    @OnClick(R.id.create_canvas_button)
    public void createCanvasButtonClicked() {
        // With no listener the dialog still closes and the chosen size and colors are dropped.
        if (mListener != null)
            mListener.onSetupFinished(mColors, mSize);
        // This dismisses without the IllegalStateException that a plain dismiss throws once the
        // activity's state has been saved.
        dismissAllowingStateLoss();
    }

    @OnClick(R.id.text_download_pallet)
    public void onDownloadPalletTextClick() {
        Intent intent = new Intent(getActivity(), PalletActivity.class);
        startActivity(intent);
    }

    /**
     * Adds one extra row in front of the stored palettes: position 0 is the default palette and
     * position n maps to mPallets.get(n - 1). The list is read once in the constructor, so newly
     * downloaded palettes appear only in a new adapter.
     */
    public static class PalletAdapter extends BaseAdapter {
        private Context mContext;
        private List<Pallet> mPallets;

        public PalletAdapter(Context context) {
            super();
            mContext = context;
            // A null result from findAll is treated as an empty list, which leaves only the
            // default row.
            mPallets = Pallet.findAll();
            if (mPallets == null)
                mPallets = new ArrayList<Pallet>();
        }

        @Override
        public Pallet getItem(int position) {
            return position == 0 ? null : mPallets.get(position - 1);
        }

        @Override
        public long getItemId(int position) {
            // Every id is 0, and the selection listeners work from position alone.
            return 0;
        }

        @Override
        public int getCount() {
            return mPallets.size() + 1;
        }

        @Override
        public View getDropDownView(int position, View convertView, ViewGroup parent) {
            // The dropdown and the closed spinner share one row layout and fill it the same way.
            return getCustomView(position, convertView, parent);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            return getCustomView(position, convertView, parent);
        }

        public View getCustomView(int position, View convertView, ViewGroup parent) {
            PalletHolder holder;
            // A recycled row carries the holder it was tagged with when first inflated, so its
            // views are not looked up again.
            if (convertView != null) {
                holder = (PalletHolder) convertView.getTag();
            } else {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.spinner_item_pallet, parent, false);
                holder = new PalletHolder(convertView);
                convertView.setTag(holder);
            }

            if (position == 0) {
                holder.name.setText(mContext.getString(R.string.pallet_default_title));
                holder.palletView.setColors(ColorPaletteView.getDefaultColorPalette());
            } else {
                Pallet pallet = mPallets.get(position - 1);
                // The pallet_title format receives nameJa when LocalizableUtils.isJapan() is true,
                // and name otherwise.
                holder.name.setText(String.format(mContext.getString(R.string.pallet_title), LocalizableUtils.isJapan() ? pallet.nameJa : pallet.name));
                holder.palletView.setColors(Utils.stringToColors(pallet.colors));
            }
            return convertView;
        }

        /**
         * Its fields are filled by ButterKnife.inject in the constructor, and they stay valid for
         * as long as the row view is reused.
         */
        public static class PalletHolder {
            @InjectView(R.id.name) TextView name;
            @InjectView(R.id.palette) SampleColorPalletView palletView;

            public PalletHolder(View view) {
                ButterKnife.inject(this, view);
            }
        }
    }
}
