/*
 * Click listener for two option menus. The variant decides how the stored fragment and binding are
 * cast. Variant 0 treats them as the eraser menu and its options binding, and builds a tooltip for
 * the clicked view from the fragment's TooltipFactory, passing it to C1 with I0. Any other variant
 * treats them as the view settings menu and the pen options binding, and writes the inverse of
 * switch2's checked state to the tool view model.
 */
package toolmenu;

import android.content.Context;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.databinding3.EraserOptionsBaseBinding;
import app.databinding3.PenOptionsBaseBinding;

import kotlin.jvm.internal.Intrinsics;

import tooltip.TooltipFactory;

public final class FragmentClickListener implements View.OnClickListener {
    public final int variant;
    public final androidx.fragment.app.o_2 fragment;
    public final ViewDataBinding binding;

    /**
     * Unlike the other listeners here, the variant comes last among the constructor's parameters.
     */
    public FragmentClickListener(androidx.fragment.app.o_2 fragment, ViewDataBinding binding, int variant) {
        this.variant = variant;
        this.fragment = fragment;
        this.binding = binding;
    }

    @Override
    public final void onClick(View view) {
        switch (this.variant) {
            case 0:
                EraserOptionsBaseBinding eraserOptionsBaseBinding = (EraserOptionsBaseBinding) this.binding;
                EraserMenuDialogFragment eraserMenuDialogFragment = (EraserMenuDialogFragment) this.fragment;
                int i = EraserMenuDialogFragment.INITIAL_VALUE;
                Intrinsics.checkNotNullParameter(eraserMenuDialogFragment, "this$0");
                // The repository holder's value must be a TooltipFactory, or the cast throws.
                TooltipFactory tooltipFactory = (TooltipFactory) eraserMenuDialogFragment.repository.getValue();
                Context context = eraserMenuDialogFragment.q1();
                ConstraintLayout container = eraserOptionsBaseBinding.container;
                Intrinsics.checkNotNullExpressionValue(container, "binding.container");
                Intrinsics.checkNotNullExpressionValue(view, "it");
                tooltipFactory.createTooltip(context, container, view).C1(eraserMenuDialogFragment.I0(), "TooltipDialogFragment");
                return;
            default:
                ViewSettingsMenuDialogFragment viewSettingsMenuDialogFragment = (ViewSettingsMenuDialogFragment) this.fragment;
                PenOptionsBaseBinding penOptionsBaseBinding = (PenOptionsBaseBinding) this.binding;
                int i2 = ViewSettingsMenuDialogFragment.defaultInt;
                Intrinsics.checkNotNullParameter(viewSettingsMenuDialogFragment, "this$0");
                // The value written is the opposite of what switch2 reports. For example, checked
                // true stores false.
                viewSettingsMenuDialogFragment.getToolViewModel().setValue(!penOptionsBaseBinding.switch2.checked);
                return;
        }
    }
}
