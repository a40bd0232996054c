/*
 * Concrete binding for activity_old_draw. A static table assigns each view id a slot from 1 to 22,
 * mapBindings fills a 23-slot array from the root view, and the constructor casts each slot into
 * its field. The root itself sits in slot 0. The layout declares no variables and no observed
 * fields, so the binding methods do nothing beyond managing mDirtyFlags.
 */
package net.garvalor.norlalia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import net.garvalor.norlalia.R;
import net.garvalor.norlalia.component.BucketImageView;
import net.garvalor.norlalia.component.ColorPaletteView;
import net.garvalor.norlalia.component.DotButton;
import net.garvalor.norlalia.component.DotImageView;
import net.garvalor.norlalia.component.DrawerImageView;
import net.garvalor.norlalia.component.GridImageView;
import net.garvalor.norlalia.component.MisakiTextView;
import net.garvalor.norlalia.component.PaletteImageView;
import net.garvalor.norlalia.component.RectSelectImageView;
import net.garvalor.norlalia.component.RectSelectingImageView;
import net.garvalor.norlalia.component.RedoImageView;
import net.garvalor.norlalia.component.UndoImageView;

public class ActivityOldDrawBindingImpl extends ActivityOldDrawBinding  {

    /**
     * Stays null because the layout has no included layouts to map.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers here must match the indices cast in the private constructor. For example,
        // R.id.dot_button maps to 13, which becomes (DotButton) bindings[13].
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.canvas_container, 1);
        sViewsWithIds.put(R.id.tool_bar, 2);
        sViewsWithIds.put(R.id.drawer_image_view, 3);
        sViewsWithIds.put(R.id.preview_image_view, 4);
        sViewsWithIds.put(R.id.menu_bar_palette_button, 5);
        sViewsWithIds.put(R.id.menu_bar_rect_button, 6);
        sViewsWithIds.put(R.id.menu_bar_rect_selecting_button, 7);
        sViewsWithIds.put(R.id.menu_bar_grid_button, 8);
        sViewsWithIds.put(R.id.menu_bar_bucket_button, 9);
        sViewsWithIds.put(R.id.menu_bar_undo_button, 10);
        sViewsWithIds.put(R.id.menu_bar_redo_button, 11);
        sViewsWithIds.put(R.id.palette_view, 12);
        sViewsWithIds.put(R.id.dot_button, 13);
        sViewsWithIds.put(R.id.drawer_container, 14);
        sViewsWithIds.put(R.id.drawer_header, 15);
        sViewsWithIds.put(R.id.info_thumbnail_image_view, 16);
        sViewsWithIds.put(R.id.info_canvas_container, 17);
        sViewsWithIds.put(R.id.info_title_text_view, 18);
        sViewsWithIds.put(R.id.info_canvas_size_text_view, 19);
        sViewsWithIds.put(R.id.info_created_at_text_view, 20);
        sViewsWithIds.put(R.id.info_updated_at_text_view, 21);
        sViewsWithIds.put(R.id.menu_list_view, 22);
    }

    public ActivityOldDrawBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 covers slot 0 for the root plus the 22 id slots listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private ActivityOldDrawBindingImpl(DataBindingComponent bindingComponent,
            View root, Object[] bindings) {
        // The local field count of 0 matches onFieldChange, which never reports a change.
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[1]
            , (DotButton) bindings[13]
            , (LinearLayout) bindings[14]
            , (LinearLayout) bindings[15]
            , (DrawerImageView) bindings[3]
            , (DrawerLayout) bindings[0]
            , (LinearLayout) bindings[17]
            , (MisakiTextView) bindings[19]
            , (MisakiTextView) bindings[20]
            , (DotImageView) bindings[16]
            , (MisakiTextView) bindings[18]
            , (MisakiTextView) bindings[21]
            , (BucketImageView) bindings[9]
            , (GridImageView) bindings[8]
            , (PaletteImageView) bindings[5]
            , (RectSelectImageView) bindings[6]
            , (RectSelectingImageView) bindings[7]
            , (RedoImageView) bindings[11]
            , (UndoImageView) bindings[10]
            , (ListView) bindings[22]
            , (ColorPaletteView) bindings[12]
            , (DotImageView) bindings[4]
            , (LinearLayout) bindings[2]
            );
        // drawerLayout, slot 0, is the only view not placed through sViewsWithIds. Its tag is
        // cleared here and the root is then tagged with setRootTag.
        this.drawerLayout.setTag(null);
        setRootTag(root);
        // Sets the dirty flag and requests a rebind, so the first executeBindings runs after
        // construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single dirty bit is enough because there are no variables to track separately.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work until executeBindings resets the flags to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any variableId without storing anything, since the layout declares no
        // variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always returns false, because no observable fields are registered.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only clears the flags, since there are no expressions to evaluate.
            mDirtyFlags = 0;
        }
    }

    /**
     * Starts with every bit set, so hasPendingBindings is true until the constructor's
     * invalidateAll narrows the flags to 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
