/*
 * Click handlers for the pen settings menu, both ending in C1 with the fragment's I0 and the tag
 * "TooltipDialogFragment". Variant 0 builds a tooltip for the clicked view from the fragment's
 * TooltipFactory and the binding's container. Any other variant builds a help dialog for the pixel
 * perfect option: one description string, two images and the help button's screen rectangle. The
 * fragment and binding are shared by both variants and read into locals before the switch.
 */
package toolmenu;

import android.content.Context;
import android.util.Size;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.databinding3.PenSettingsBaseBinding;
import app.support.ViewUtils;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import net.garvalor.norlalia.R;
import net.garvalor.norlalia.draw.common.customview.HelpButtonView;

import tooltip.TooltipDialogFragment;
import tooltip.TooltipFactory;
import tooltip.TooltipImage;

public final class HelpClickListener implements View.OnClickListener {
    public final int variant;
    public final PenMenuDialogFragment fragment;
    /**
     * Both variants read this binding: variant 0 uses its container, and other variants use its
     * pixel perfect help button.
     */
    public final PenSettingsBaseBinding binding;

    public HelpClickListener(PenMenuDialogFragment fragment, PenSettingsBaseBinding binding, int variant) {
        this.variant = variant;
        this.fragment = fragment;
        this.binding = binding;
    }

    @Override
    public final void onClick(View view) {
        PenSettingsBaseBinding penSettingsBaseBinding = this.binding;
        PenMenuDialogFragment penMenuDialogFragment = this.fragment;
        switch (this.variant) {
            case 0:
                int i = PenMenuDialogFragment.defaultIndex;
                Intrinsics.checkNotNullParameter(penMenuDialogFragment, "this$0");
                TooltipFactory tooltipFactory = (TooltipFactory) penMenuDialogFragment.settings.getValue();
                Context context = penMenuDialogFragment.q1();
                ConstraintLayout container = penSettingsBaseBinding.container;
                Intrinsics.checkNotNullExpressionValue(container, "binding.container");
                Intrinsics.checkNotNullExpressionValue(view, "it");
                tooltipFactory.createTooltip(context, container, view).C1(penMenuDialogFragment.I0(), "TooltipDialogFragment");
                return;
            default:
                int i2 = PenMenuDialogFragment.defaultIndex;
                Intrinsics.checkNotNullParameter(penMenuDialogFragment, "this$0");
                int i3 = TooltipDialogFragment.defaultValue;
                List descriptions = androidx.activity.u_2.G(penMenuDialogFragment.N0(R.string.pixel_perfect_description));
                // Two images are passed in order, the off state and then the on state, each sized
                // 96 by 96 with its own label resource.
                List images = androidx.activity.u_2.H(new TooltipImage[]{new TooltipImage(R.drawable.pixelperfect_off, new Size(96, 96), R.string.pixelperfect_off), new TooltipImage(R.drawable.pixelperfect_on, new Size(96, 96), R.string.pixelperfect_on)});
                HelpButtonView helpButtonView = penSettingsBaseBinding.pixelPerfectHelpButtonView;
                Intrinsics.checkNotNullExpressionValue(helpButtonView, "binding.pixelPerfectHelpButtonView");
                // The dialog is placed by the help button's rectangle, not by the clicked view.
                // The values 0L and 56 match those in PreviewHelpClickListener.
                TooltipDialogFragment.Companion.newInstance(descriptions, images, ViewUtils.getViewRect(helpButtonView), 0L, 56).C1(penMenuDialogFragment.I0(), "TooltipDialogFragment");
                return;
        }
    }
}
