/*
 * Walks the inflated settings layout with mapBindings into 27 slots, but passes only the component
 * and root to SettingsBaseBinding, so none of the mapped child views is kept in a field. The
 * constructor clears slot 0's tag, registers this binding on the root and schedules a rebind. The
 * other methods only set, test and clear mDirtyFlags under the lock on this, because there are no
 * variables or observed fields.
 */
package app.databinding3;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

@SuppressWarnings("UnsafeCast")
public final class SettingsBinding extends SettingsBaseBinding {

    /**
     * All bits are set on creation, so a rebind is reported pending until executeBindings first
     * runs.
     */
    public long mDirtyFlags = -1L;

    /**
     * Slots 1 to 26 let mapBindings locate each row's views by id; this class does not pass any of
     * them on.
     */
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        final android.util.SparseIntArray viewsWithIds = new android.util.SparseIntArray();
        viewsWithIds.put(net.garvalor.norlalia.R.id.cursor_speed_container, 1);
        viewsWithIds.put(net.garvalor.norlalia.R.id.cursor_speed_image_view, 2);
        viewsWithIds.put(net.garvalor.norlalia.R.id.cursor_speed_text_view, 3);
        viewsWithIds.put(net.garvalor.norlalia.R.id.cursor_speed_seek_bar, 4);
        viewsWithIds.put(net.garvalor.norlalia.R.id.pen_mode_container, 5);
        viewsWithIds.put(net.garvalor.norlalia.R.id.pen_mode_image_view, 6);
        viewsWithIds.put(net.garvalor.norlalia.R.id.pen_mode_title_text_view, 7);
        viewsWithIds.put(net.garvalor.norlalia.R.id.pen_mode_description_text_view, 8);
        viewsWithIds.put(net.garvalor.norlalia.R.id.pen_mode_switch, 9);
        viewsWithIds.put(net.garvalor.norlalia.R.id.pixel_perfect_container, 10);
        viewsWithIds.put(net.garvalor.norlalia.R.id.pixel_perfect_image_view, 11);
        viewsWithIds.put(net.garvalor.norlalia.R.id.pixel_perfect_title_text_view, 12);
        viewsWithIds.put(net.garvalor.norlalia.R.id.pixel_perfect_description_text_view, 13);
        viewsWithIds.put(net.garvalor.norlalia.R.id.pixel_perfect_switch, 14);
        viewsWithIds.put(net.garvalor.norlalia.R.id.clear_container, 15);
        viewsWithIds.put(net.garvalor.norlalia.R.id.resize_container, 16);
        viewsWithIds.put(net.garvalor.norlalia.R.id.create_container, 17);
        viewsWithIds.put(net.garvalor.norlalia.R.id.time_lapse_image_view, 18);
        viewsWithIds.put(net.garvalor.norlalia.R.id.time_lapse_title_text_view, 19);
        viewsWithIds.put(net.garvalor.norlalia.R.id.time_lapse_description_text_view, 20);
        viewsWithIds.put(net.garvalor.norlalia.R.id.time_lapse_switch, 21);
        viewsWithIds.put(net.garvalor.norlalia.R.id.time_lapse_export_container, 22);
        viewsWithIds.put(net.garvalor.norlalia.R.id.post_container, 23);
        viewsWithIds.put(net.garvalor.norlalia.R.id.share_container, 24);
        viewsWithIds.put(net.garvalor.norlalia.R.id.save_container, 25);
        viewsWithIds.put(net.garvalor.norlalia.R.id.finish_container, 26);
        sViewsWithIds = viewsWithIds;
    }

    public SettingsBinding(@Nullable final androidx.databinding.DataBindingComponent bindingComponent, @NonNull final View root) {
        // The size 27 is one above the highest slot, 26, in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, null, sViewsWithIds));
    }

    private SettingsBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Only slot 0 is used after mapping. It is cast to ConstraintLayout just to clear its tag,
        // and the cast throws ClassCastException if that view is another type.
        super(bindingComponent, root);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(net.garvalor.norlalia.R.id.dataBinding, this);
        // Moves mDirtyFlags from all bits set to 0x1 and asks for a rebind.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Returns false for every variable id because this binding holds no variables.
        return false;
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // Clearing the flag is the whole rebind, and it ends the pending state that
        // hasPendingBindings reports.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
