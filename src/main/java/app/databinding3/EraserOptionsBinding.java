/*
 * Binds the eraser options layout to EraserOptionsBaseBinding. The public constructor has
 * mapBindings scan the root view into a 16-slot array, and the private one casts slots to the
 * expected widget types and passes them up. It then clears the root layout's tag, tags the root
 * with this binding and marks it dirty. With no variables or observed fields, executeBindings only
 * clears that dirty flag, so hasPendingBindings reports true until the first rebind runs.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import net.garvalor.norlalia.R;

public final class EraserOptionsBinding extends EraserOptionsBaseBinding {

    /**
     * Slot numbers here fix the indices read in the private constructor, so changing one means
     * changing the matching cast there. Slot 0 has no entry because mapBindings fills it from the
     * tagged root layout.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.anchor_space, 1);
        sViewsWithIds.put(R.id.card_view, 2);
        sViewsWithIds.put(R.id.eraser_type_container, 3);
        sViewsWithIds.put(R.id.eraser_type_title_text_view, 4);
        sViewsWithIds.put(R.id.eraser_premium_image_view, 5);
        sViewsWithIds.put(R.id.eraser_type_normal_button_view, 6);
        sViewsWithIds.put(R.id.eraser_type_mesh_sparse_button_view, 7);
        sViewsWithIds.put(R.id.eraser_type_mesh_lattice_button_view, 8);
        sViewsWithIds.put(R.id.eraser_type_mesh_cross_button_view, 9);
        sViewsWithIds.put(R.id.eraser_type_mesh_button_view, 10);
        sViewsWithIds.put(R.id.eraser_type_mesh_cross_reverse_button_view, 11);
        sViewsWithIds.put(R.id.eraser_type_mesh_lattice_reverse_button_view, 12);
        sViewsWithIds.put(R.id.eraser_type_mesh_sparse_reverse_button_view, 13);
        sViewsWithIds.put(R.id.nib_select_view, 14);
        sViewsWithIds.put(R.id.eraser_size_stepper_view, 15);
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 0x1 before the
     * binding is returned.
     */
    public long mDirtyFlags = -1L;

    public EraserOptionsBinding(DataBindingComponent bindingComponent, View root) {
        // 16 is one more than the highest slot in sViewsWithIds (15), so every mapped id has room
        // in the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, null, sViewsWithIds));
    }

    private EraserOptionsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.Space) bindings[1]
            , (com.google.android.material.card.MaterialCardView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (net.garvalor.norlalia.ui.draw.canvas.button.SliderStepperView) bindings[15]
            , (net.garvalor.norlalia.ui.draw.canvas.button.stroke.StrokeTypeMeshButtonView) bindings[10]
            , (net.garvalor.norlalia.ui.draw.canvas.button.stroke.StrokeTypeMeshCrossButtonView) bindings[9]
            , (net.garvalor.norlalia.ui.draw.canvas.button.stroke.StrokeTypeMeshCrossReverseButtonView) bindings[11]
            , (net.garvalor.norlalia.ui.draw.canvas.button.stroke.StrokeTypeMeshLatticeButtonView) bindings[8]
            , (net.garvalor.norlalia.ui.draw.canvas.button.stroke.StrokeTypeMeshLatticeReverseButtonView) bindings[12]
            , (net.garvalor.norlalia.ui.draw.canvas.button.stroke.StrokeTypeMeshSparseButtonView) bindings[7]
            , (net.garvalor.norlalia.ui.draw.canvas.button.stroke.StrokeTypeMeshSparseReverseButtonView) bindings[13]
            , (net.garvalor.norlalia.ui.draw.canvas.button.stroke.StrokeTypeNormalButtonView) bindings[6]
            , (net.garvalor.norlalia.draw.common.customview.nibshape.NibShapeSelectView) bindings[14]
            );
        // mapBindings located the root layout by its tag; clearing the tag leaves it unmarked
        // after lookup.
        this.rootLayout.setTag(null);
        // Stored under R.id.dataBinding so data binding lookups on the root view return this
        // instance.
        root.setTag(R.id.dataBinding, this);
        // Sets the dirty flag and schedules executeBindings, which clears it on the next pass.
        invalidateAll();
    }
@Override
    public final void executeBindings() {
        synchronized(this) {
            // Nothing is bound, so marking the binding clean is the whole job.
            mDirtyFlags = 0;
        }
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
