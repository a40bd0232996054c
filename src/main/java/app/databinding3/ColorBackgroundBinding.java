/*
 * Binds a toast-style layout whose inner ConstraintLayout gets a rounded background in the primary
 * color. The constructor maps three views, passes the text view to the ViewNorlaliaToastBinding
 * parent, keeps the frame and root layouts, then calls invalidateAll. The first executeBindings
 * run sees dirty bit 0x1 and builds the background. Later runs paint nothing until invalidateAll
 * is called again.
 */
package app.databinding3;

import android.graphics.drawable.PaintDrawable;
import android.graphics.drawable.shapes.RectShape;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.ui.DensityKtKt;

import net.garvalor.norlalia.R;

public final class ColorBackgroundBinding extends net.garvalor.norlalia.databinding.ViewNorlaliaToastBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the text view is found by id. Slots 0 and 1 are filled from layout tags, so
        // mapBindings needs 3 slots in all.
        sViewsWithIds.put(R.id.text_view, 2);
    }
    public long mDirtyFlags = -1L;
    // views
    public final FrameLayout frameLayout;
    public final ConstraintLayout rootLayout;

    public ColorBackgroundBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private ColorBackgroundBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            );
        // Slot 0 is the FrameLayout and slot 1 the ConstraintLayout, both located through their
        // layout tags, which are cleared once each view is held.
        this.frameLayout = (FrameLayout) bindings[0];
        this.frameLayout.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[1];
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
                return mDirtyFlags != 0;
        }
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Copies and clears the flags under the lock. A concurrent invalidateAll either lands
            // before the copy and is handled in this pass, or lands after it and raises a fresh
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            // rounded background in the primary color
            View layout = this.rootLayout;
            Integer color = ViewDataBinding.getColorFromResource(layout, R.color.primary);
            // The radius is fixed at 12 and converted with dpToPx before being used as
            // the corner radius.
            Integer radius = 12;
            // A null color lookup falls back to 0. With the radius fixed at 12, the drawable's
            // corner radius becomes dpToPx(layout, 12f).
            int colorValue = color != null ? color.intValue() : 0;
            int radiusValue = radius != null ? radius.intValue() : 0;
            PaintDrawable drawable = new PaintDrawable(colorValue);
            drawable.setShape(new RectShape());
            drawable.setCornerRadius(DensityKtKt.dpToPx(layout, (float) radiusValue));
            layout.setBackground(drawable);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
