/*
 * Maps a 16-slot view tree onto HsbEditorBinding's nine stepper and value fields. The VIEW_IDS
 * table lays out each row as a run of five slots: text, hint, minus, value, plus. The constructor
 * then clears the root's binding tag, registers the binding on the root and schedules one rebind.
 * With no variables, executeBindings only clears the pending flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import net.garvalor.norlalia.R;
import net.garvalor.norlalia.draw.common.customview.button.MinusStepperView;
import net.garvalor.norlalia.draw.common.customview.button.PlusStepperView;
import net.garvalor.norlalia.draw.common.editcolor.value.HsbView;

public final class HsbEditorPanelBinding extends HsbEditorBinding {

    public long dirtyFlags;
    public static final SparseIntArray VIEW_IDS;

    public HsbEditorPanelBinding(DataBindingComponent dataBindingComponent, View view) {
        // The array has 16 slots because VIEW_IDS reaches index 15 and slot 0 is the root.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 16, null, VIEW_IDS));
    }

    // Takes the views mapped once from the layout.
    private HsbEditorPanelBinding(DataBindingComponent dataBindingComponent, View view, Object[] objects) {
        // Worked example of the run layout: brightness starts at 11, so its minus stepper is 11+2
        // = 13, its HsbView 11+3 = 14 and its plus stepper 11+4 = 15, matching the first three
        // casts; hue starts at 1 and saturation at 6.
        super(dataBindingComponent, view, (MinusStepperView) objects[13], (PlusStepperView) objects[15], 
                (HsbView) objects[14], 
                (MinusStepperView) objects[3], 
                (PlusStepperView) objects[5], 
                (HsbView) objects[4], 
                (MinusStepperView) objects[8], 
                (PlusStepperView) objects[10], 
                (HsbView) objects[9]);
        this.dirtyFlags = -1L;
        
        // Views without a field are still cast to check their type.
        TextView brightnessHintTextView = (TextView) objects[12];
        TextView brightnessTextView = (TextView) objects[11];
        TextView hueHintTextView = (TextView) objects[2];
        TextView hueTextView = (TextView) objects[1];
        TextView saturationHintTextView = (TextView) objects[7];
        TextView saturationTextView = (TextView) objects[6];
        ((ConstraintLayout) objects[0]).setTag(null);
        // The root ConstraintLayout has no field, so its binding tag was only cleared above; this
        // tag lets the binding be found from the root view.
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
            // Nonzero keeps hasPendingBindings true until executeBindings resets it.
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
        // Each row takes five consecutive indices, so adding a view to a row shifts every later
        // index; the casts and the array size then have to move with it.
        sparseIntArray.put(R.id.hue_text_view, 1);
        VIEW_IDS.put(R.id.hue_hint_text_view, 2);
        VIEW_IDS.put(R.id.hue_minus_stepper_view, 3);
        VIEW_IDS.put(R.id.hue_view, 4);
        VIEW_IDS.put(R.id.hue_plus_stepper_view, 5);
        VIEW_IDS.put(R.id.saturation_text_view, 6);
        VIEW_IDS.put(R.id.saturation_hint_text_view, 7);
        VIEW_IDS.put(R.id.saturation_minus_stepper_view, 8);
        VIEW_IDS.put(R.id.saturation_view, 9);
        VIEW_IDS.put(R.id.saturation_plus_stepper_view, 10);
        VIEW_IDS.put(R.id.brightness_text_view, 11);
        VIEW_IDS.put(R.id.brightness_hint_text_view, 12);
        VIEW_IDS.put(R.id.brightness_minus_stepper_view, 13);
        VIEW_IDS.put(R.id.brightness_view, 14);
        VIEW_IDS.put(R.id.brightness_plus_stepper_view, 15);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
