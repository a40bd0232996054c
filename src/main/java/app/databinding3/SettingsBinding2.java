/*
 * Binds the drawing settings panel to a DrawViewModel. Most views are located by id and handed to
 * the base class, while the file name text and the loading views are driven by data. setViewModel
 * stores the model and marks it dirty. executeBindings then reads the model's loading LiveData and
 * file name flow, registers them as observed local fields 0 and 1, and writes their values into
 * the views. Later changes arrive through onFieldChange, which sets only the matching dirty bit.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.draw.controller.DrawViewModel;
import flow.FlowSource;
import flow.ValueFlow;
import net.garvalor.norlalia.R;
import net.garvalor.norlalia.draw.common.customview.HelpButtonView;
import net.garvalor.norlalia.ui.draw.canvas.button.DPSwitchView;
import net.garvalor.norlalia.viewcommon.view.DotImageView;
import net.garvalor.norlalia.viewcommon.view.ViewExtensionsKt;
import net.garvalor.norlalia.viewcommon.view.androidview.PrimaryButtonView;

public final class SettingsBinding2 extends ToolSettingsBaseBinding2 {
    /**
     * Slots 4 to 36 come from view ids. Slots 0 to 3 are not listed and are filled by mapBindings
     * from tagged views, which gives the array size of 37.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // Bit 0: loadingLive, bit 1: fileName, bit 2: viewModel, bit 3: rebind everything.
    public long mDirtyFlags = -1L;
    public final TextView fileNameTextView;
    public final View loadingView;

    static {
        sViewsWithIds.put(R.id.setting_container, 4);
        sViewsWithIds.put(R.id.user_event_text_view, 5);
        sViewsWithIds.put(R.id.title_text_view, 6);
        sViewsWithIds.put(R.id.title_change_image, 7);
        sViewsWithIds.put(R.id.size_text_view, 8);
        sViewsWithIds.put(R.id.resize_premium_image_view, 9);
        sViewsWithIds.put(R.id.resize_container, 10);
        sViewsWithIds.put(R.id.pen_mode_title_text_view, 11);
        sViewsWithIds.put(R.id.pen_mode_help_button_view, 12);
        sViewsWithIds.put(R.id.pen_mode_help_clickable, 13);
        sViewsWithIds.put(R.id.pen_mode_switch, 14);
        sViewsWithIds.put(R.id.cursor_speed_container, 15);
        sViewsWithIds.put(R.id.cursor_speed_text_view, 16);
        sViewsWithIds.put(R.id.cursor_speed_seek_bar, 17);
        sViewsWithIds.put(R.id.cursor_speed_container_divider, 18);
        sViewsWithIds.put(R.id.is_always_display_palette_container, 19);
        sViewsWithIds.put(R.id.is_always_display_palette_text_view, 20);
        sViewsWithIds.put(R.id.is_always_display_palette_help_button_view, 21);
        sViewsWithIds.put(R.id.is_always_display_palette_premium_image_view, 22);
        sViewsWithIds.put(R.id.is_always_display_palette_switch, 23);
        sViewsWithIds.put(R.id.time_lapse_container, 24);
        sViewsWithIds.put(R.id.time_lapse_title_text_view, 25);
        sViewsWithIds.put(R.id.time_lapse_help_button_view, 26);
        sViewsWithIds.put(R.id.time_lapse_help_clickable, 27);
        sViewsWithIds.put(R.id.time_lapse_switch, 28);
        sViewsWithIds.put(R.id.time_lapse_export_container, 29);
        sViewsWithIds.put(R.id.time_lapse_container_divider, 30);
        sViewsWithIds.put(R.id.post_container, 31);
        sViewsWithIds.put(R.id.share_container, 32);
        sViewsWithIds.put(R.id.save_container, 33);
        sViewsWithIds.put(R.id.help_container, 34);
        sViewsWithIds.put(R.id.finish_container, 35);
        sViewsWithIds.put(R.id.finish_button, 36);
    }

    public SettingsBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 37, null, sViewsWithIds));
    }

    private SettingsBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order follows the base constructor, not slot order. Many neighbouring views
        // share a type, so a swapped slot still compiles but binds the wrong view.
        super(bindingComponent, root,
                (ConstraintLayout) bindings[0],
                (LinearLayout) bindings[15],
                (View) bindings[18],
                (AppCompatSeekBar) bindings[17],
                (TextView) bindings[16],
                (PrimaryButtonView) bindings[36],
                (LinearLayout) bindings[34],
                (HelpButtonView) bindings[21],
                (DPSwitchView) bindings[23],
                (HelpButtonView) bindings[12],
                (View) bindings[13],
                (DPSwitchView) bindings[14],
                (LinearLayout) bindings[31],
                (LinearLayout) bindings[10],
                (DotImageView) bindings[9],
                (LinearLayout) bindings[33],
                (LinearLayout) bindings[2],
                (LinearLayout) bindings[32],
                (TextView) bindings[8],
                (LinearLayout) bindings[24],
                (View) bindings[30],
                (LinearLayout) bindings[29],
                (HelpButtonView) bindings[26],
                (View) bindings[27],
                (DPSwitchView) bindings[28],
                (DotImageView) bindings[7],
                (TextView) bindings[6],
                (TextView) bindings[5]);
        rootLayout.setTag(null);
        // Slot 1 is the file name text view, which the base class does not take.
        fileNameTextView = (TextView) bindings[1];
        fileNameTextView.setTag(null);
        loadingView = (View) bindings[3];
        loadingView.setTag(null);
        // Every view that executeBindings writes has its tag cleared, along with the root.
        loadingContainer.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and clear under the lock, so a change reported while the views update sets
            // fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        DrawViewModel viewModel = this.viewModel;
        String fileName = null;
        Boolean loading;
        // 0xf spans all four bits, so when none is set no source is read and the later checks skip
        // every view as well.
        if ((dirtyFlags & 0xfL) != 0L) {
            // 0xd covers bits 0, 2 and 3: a loading change, a new view model or a full rebind. For
            // example, a loading change alone leaves dirtyFlags at 1, and 1 & 0xd is 1, so loading
            // is read again.
            if ((dirtyFlags & 0xdL) != 0L) {
                androidx.lifecycle.LiveData viewModelLoadingLive;
                if (viewModel != null) {
                    viewModelLoadingLive = viewModel.loadingLive;
                } else {
                    viewModelLoadingLive = null;
                }
                // Observe the live data as local field 0.
                updateLiveDataRegistration(0, viewModelLoadingLive);
                if (viewModelLoadingLive != null) {
                    loading = (Boolean) viewModelLoadingLive.getValue();
                } else {
                    loading = null;
                }
            } else {
                loading = null;
            }
            // 0xe covers bits 1, 2 and 3. The loading-only value 1 fails this test, so the file
            // name flow is neither read again nor registered again.
            if ((dirtyFlags & 0xeL) != 0L) {
                ValueFlow viewModelFileName;
                if (viewModel != null) {
                    viewModelFileName = viewModel.fileName;
                } else {
                    viewModelFileName = null;
                }
                // Observe the flow as local field 1.
                updateLiveDataRegistration(1, viewModelFileName);
                if (viewModelFileName != null) {
                    fileName = (String) viewModelFileName.getValue();
                }
            }
        } else {
            loading = null;
        }
        if ((dirtyFlags & 0xeL) != 0L) {
            TextViewBindingAdapter.setText(fileNameTextView, fileName);
        }
        // loading may be null here, when there is no model or LiveData or the LiveData holds no
        // value yet; setVisible receives that null as it is.
        if ((dirtyFlags & 0xdL) != 0L) {
            ViewExtensionsKt.setVisible(loadingView, loading);
            ViewExtensionsKt.setVisible(loadingContainer, loading);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 3 alone passes both 0xd and 0xe, so a full invalidation refreshes every bound
            // view.
            mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        // localFieldId matches the slot numbers given to updateLiveDataRegistration: 0 for loading
        // and 1 for the file name. Any other id is ignored.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                return false;
            }
            FlowSource fileName = (FlowSource) object;
            // Only fieldId 0 counts as a change. It sets bit 1 so the next execute reads only the
            // file name again, and returning true lets the library schedule that rebind.
            if (fieldId == 0) {
                synchronized (this) {
                    mDirtyFlags |= 2L;
                    changed = true;
                }
            }
            return changed;
        }
        LiveData loadingLive = (LiveData) object;
        // The same rule applies to the loading LiveData, which sets bit 0 so only the loading
        // views are refreshed.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final void setViewModel(DrawViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // The value 4 (bit 2) passes both the 0xd and 0xe masks, so the next execute reads and
            // registers both sources of the new model again.
            mDirtyFlags |= 4L;
        }
        // Notify that variable 3 changed.
        notifyPropertyChanged(3);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any other variable id is refused with false; a value that is not a DrawViewModel makes
        // the cast throw ClassCastException.
        if (net.garvalor.norlalia.BR.viewModel == variableId) {
            setViewModel((DrawViewModel) variable);
            return true;
        }
        return false;
    }
}
