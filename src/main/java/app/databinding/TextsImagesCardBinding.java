/*
 * Binds a six-slot card layout onto CardTextsImagesBinding. VIEW_IDS assigns the anchor space, the
 * card view, an inner ConstraintLayout and the texts and images containers to slots 1 to 5, and
 * slot 0, the root, becomes rootLayout. The constructor clears the root's binding tag, registers
 * the binding and schedules one rebind. After that, executeBindings only clears the pending flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import net.garvalor.norlalia.R;

public final class TextsImagesCardBinding extends CardTextsImagesBinding {

    public long dirtyFlags;
    public static final SparseIntArray VIEW_IDS;

    public TextsImagesCardBinding(DataBindingComponent dataBindingComponent, View view) {
        // The array has 6 slots: indices 1 to 5 from VIEW_IDS plus the root at 0.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 6, null, VIEW_IDS));
    }

    // Takes the views mapped once from the layout.
    private TextsImagesCardBinding(DataBindingComponent dataBindingComponent, View view, Object[] objects) {
        // texts_container maps to 4 and images_container to 5, but the superclass takes images
        // before texts, so objects[5] is passed first.
        super(dataBindingComponent, view, (Space) objects[1], (MaterialCardView) objects[2], 
                (ConstraintLayout) objects[0], 
                (LinearLayout) objects[5], 
                (LinearLayout) objects[4]);
        this.dirtyFlags = -1L;
        
        // Views without a field are still cast to check their type.
        ConstraintLayout contentContainer = (ConstraintLayout) objects[3];
        // Only the root's binding tag is cleared; the inner ConstraintLayout in slot 3 has no
        // field and keeps its tag.
        this.rootLayout.setTag(null);
        view.setTag(R.id.dataBinding, this);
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
            // Nonzero marks a pending rebind; 2 acts the same as 1 because no code tests
            // individual bits.
            this.dirtyFlags = 2L;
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
        sparseIntArray.put(R.id.anchor_space, 1);
        VIEW_IDS.put(R.id.card_view, 2);
        VIEW_IDS.put(R.id.content_container, 3);
        // The order of these two entries is the reverse of the superclass's parameter order, which
        // the casts above account for.
        VIEW_IDS.put(R.id.texts_container, 4);
        VIEW_IDS.put(R.id.images_container, 5);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
