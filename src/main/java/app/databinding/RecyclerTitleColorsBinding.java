/*
 * Binds a three-slot layout, made of a root ConstraintLayout, a title view and a colours
 * RecyclerView, onto ViewHolderDorsaVanColorsBinding. The constructor maps the views once through
 * VIEW_IDS and passes the RecyclerView and the DotTextView to the superclass. It then clears the
 * root's tag, registers the binding and schedules one rebind. executeBindings only resets the
 * pending flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import net.garvalor.norlalia.R;

public final class RecyclerTitleColorsBinding extends net.garvalor.norlalia.databinding.ViewHolderDorsaVanColorsBinding {

    public long dirtyFlags;
    public static final SparseIntArray VIEW_IDS;

    public RecyclerTitleColorsBinding(DataBindingComponent dataBindingComponent, View view) {
        // The array has 3 slots: index 0 for the root, plus title_text_view at 1 and
        // colors_recycler_view at 2.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 3, null, VIEW_IDS));
    }

    // Takes the views mapped once from the layout.
    private RecyclerTitleColorsBinding(DataBindingComponent dataBindingComponent, View view, Object[] objects) {
        // The superclass takes the RecyclerView from slot 2 before the DotTextView from slot 1,
        // the reverse of their VIEW_IDS order; 0 is passed through as its third argument.
        super(dataBindingComponent, view, 0, (RecyclerView) objects[2], (net.garvalor.norlalia.component.DotTextView) objects[1]);
        this.dirtyFlags = -1L;
        
        ((ConstraintLayout) objects[0]).setTag(null);
        // The root's binding tag was cleared just above; this tag lets the binding be found from
        // the root view.
        view.setTag(R.id.dataBinding, this);
        // Replaces the -1 with 1 and schedules executeBindings.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int index, Object object, int fieldId) {
        return false;
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEW_IDS = sparseIntArray;
        // These indices must match the casts in the private constructor.
        sparseIntArray.put(R.id.title_text_view, 1);
        VIEW_IDS.put(R.id.colors_recycler_view, 2);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
