/*
 * Binds a seven-slot layout onto NibShapeBinding. VIEW_IDS places the title at 1, the help button
 * at 2, and the circle and square buttons with their texts at 3 to 6. The private constructor
 * casts those slots into the inherited fields. It then clears the root's binding tag, registers
 * the binding on the root and schedules one rebind. executeBindings only clears the pending flag,
 * since no variables exist.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import net.garvalor.norlalia.R;
import net.garvalor.norlalia.draw.common.customview.HelpButtonView;
import net.garvalor.norlalia.draw.common.customview.nibshape.NibShapeCircleButtonView;
import net.garvalor.norlalia.draw.common.customview.nibshape.NibShapeSquareButtonView;

public final class NibShapeToolBinding extends NibShapeBinding {

    public long dirtyFlags;
    public static final SparseIntArray VIEW_IDS;

    public NibShapeToolBinding(DataBindingComponent dataBindingComponent, View view) {
        // The array has 7 slots: the highest index in VIEW_IDS is 6, plus slot 0 for the root.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 7, null, VIEW_IDS));
    }

    // Takes the views mapped once from the layout.
    private NibShapeToolBinding(DataBindingComponent dataBindingComponent, View view, Object[] objects) {
        // Slot 2 is the help button, slots 3 and 4 the circle button and its text, and slots 5 and
        // 6 the square button and its text, in the order NibShapeBinding's constructor expects.
        super(dataBindingComponent, view, (HelpButtonView) objects[2], (NibShapeCircleButtonView) objects[3], 
                (TextView) objects[4], (NibShapeSquareButtonView) objects[5], (TextView) objects[6]);
        this.dirtyFlags = -1L;
        
        // Views without a field are still cast to check their type.
        TextView titleTextView = (TextView) objects[1];
        ((ConstraintLayout) objects[0]).setTag(null);
        // Slot 1 has no field in NibShapeBinding, so only its type was checked above.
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
            // Nonzero marks a pending rebind until executeBindings sets it back to 0.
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
        // Changing any index here requires the matching change to the casts in the private
        // constructor.
        sparseIntArray.put(R.id.title_text_view, 1);
        VIEW_IDS.put(R.id.help_button_view, 2);
        VIEW_IDS.put(R.id.nib_shape_circle_button, 3);
        VIEW_IDS.put(R.id.nib_shape_circle_text_view, 4);
        VIEW_IDS.put(R.id.nib_shape_square_button, 5);
        VIEW_IDS.put(R.id.nib_shape_square_text_view, 6);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
