/*
 * Binds a pen settings layout to PenSettingsBaseBinding. The public constructor maps 18 slots
 * once. The private constructor casts 16 of them into the superclass parameters and two title
 * TextViews only for type checking. It then clears the root ConstraintLayout's tag, stores itself
 * on the root and requests a rebind. Rebinding only resets the dirty flag, because no variable or
 * observed field exists.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import net.garvalor.norlalia.R;
import net.garvalor.norlalia.draw.common.customview.HelpButtonView;
import net.garvalor.norlalia.draw.common.customview.nibshape.NibShapeSelectView;
import net.garvalor.norlalia.ui.draw.canvas.button.DPSwitchView;
import net.garvalor.norlalia.ui.draw.canvas.button.SliderStepperView;
import net.garvalor.norlalia.ui.draw.canvas.button.stroke.StrokeTypeMeshButtonView;
import net.garvalor.norlalia.ui.draw.canvas.button.stroke.StrokeTypeMeshCrossButtonView;
import net.garvalor.norlalia.ui.draw.canvas.button.stroke.StrokeTypeMeshCrossReverseButtonView;
import net.garvalor.norlalia.ui.draw.canvas.button.stroke.StrokeTypeMeshLatticeButtonView;
import net.garvalor.norlalia.ui.draw.canvas.button.stroke.StrokeTypeMeshLatticeReverseButtonView;
import net.garvalor.norlalia.ui.draw.canvas.button.stroke.StrokeTypeMeshSparseButtonView;
import net.garvalor.norlalia.ui.draw.canvas.button.stroke.StrokeTypeMeshSparseReverseButtonView;
import net.garvalor.norlalia.ui.draw.canvas.button.stroke.StrokeTypeNormalButtonView;

public final class PenSettingsBinding extends PenSettingsBaseBinding {

    /**
     * Slots 1 to 17 hold the ids below and slot 0 holds the root, so mapBindings gets 18. Moving
     * an entry means changing the index cast in the private constructor as well.
     */
    public static final SparseIntArray viewIds;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.anchor_space, 1);
        viewIds.put(R.id.card_view, 2);
        viewIds.put(R.id.pixel_perfect_title_text_view, 3);
        viewIds.put(R.id.pixel_perfect_help_button_view, 4);
        viewIds.put(R.id.pixel_perfect_help_clickable, 5);
        viewIds.put(R.id.pixel_perfect_switch, 6);
        viewIds.put(R.id.pen_type_title_text_view, 7);
        viewIds.put(R.id.pen_type_normal_button_view, 8);
        viewIds.put(R.id.pen_type_mesh_sparse_button_view, 9);
        viewIds.put(R.id.pen_type_mesh_lattice_button_view, 10);
        viewIds.put(R.id.pen_type_mesh_cross_button_view, 11);
        viewIds.put(R.id.pen_type_mesh_button_view, 12);
        viewIds.put(R.id.pen_type_mesh_cross_reverse_button_view, 13);
        viewIds.put(R.id.pen_type_mesh_lattice_reverse_button_view, 14);
        viewIds.put(R.id.pen_type_mesh_sparse_reverse_button_view, 15);
        viewIds.put(R.id.nib_select_view, 16);
        viewIds.put(R.id.pen_size_stepper_view, 17);
    }

    /**
     * Holds -1 until invalidateAll sets it to 1; executeBindings clears it to 0.
     */
    public long dirtyFlags = -1L;

    public PenSettingsBinding(DataBindingComponent bindingComponent, View root) {
        // 18 is the 17 ids in viewIds plus the root slot.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, null, viewIds));
    }

    // Takes the views found by mapBindings so the layout is mapped only once.
    private PenSettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered into the superclass parameter order. For example,
        // R.id.pen_type_mesh_button_view is slot 12 and becomes meshPenButton, and
        // R.id.pen_type_normal_button_view is slot 8 and becomes normalPenButton, the last stroke
        // argument.
        super(bindingComponent, root,
                (Space) bindings[1],
                (MaterialCardView) bindings[2],
                (ConstraintLayout) bindings[0],
                (NibShapeSelectView) bindings[16],
                (SliderStepperView) bindings[17],
                (StrokeTypeMeshButtonView) bindings[12],
                (StrokeTypeMeshCrossButtonView) bindings[11],
                (StrokeTypeMeshCrossReverseButtonView) bindings[13],
                (StrokeTypeMeshLatticeButtonView) bindings[10],
                (StrokeTypeMeshLatticeReverseButtonView) bindings[14],
                (StrokeTypeMeshSparseButtonView) bindings[9],
                (StrokeTypeMeshSparseReverseButtonView) bindings[15],
                (StrokeTypeNormalButtonView) bindings[8],
                (HelpButtonView) bindings[4],
                (View) bindings[5],
                (DPSwitchView) bindings[6]);
        // Type checks only; no field keeps these views.
        TextView penTypeTitleTextView = (TextView) bindings[7];
        TextView pixelPerfectTitleTextView = (TextView) bindings[3];
        // penSettingsLayout is slot 0, the root, so this clears the tag that mapBindings used to
        // recognise it.
        penSettingsLayout.setTag(null);
        // Storing itself under R.id.dataBinding lets the library return this binding for the root
        // view.
        root.setTag(R.id.dataBinding, this);

        // Called after every field is assigned, since it schedules executeBindings and makes
        // hasPendingBindings true.
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        // Scheduled rather than run immediately; executeBindings runs on the library's next rebind
        // pass.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false, since no observed field exists to trigger a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, so callers learn that no variable is accepted.
        return false;
    }
}
