/*
 * Handles a click in one of two ways, chosen by the kind code given at construction; owner and
 * extra are cast to types that depend on that code. Kind 0 hands a blocked user's id to a
 * callback. Any other kind builds a tooltip dialog from two help strings, three images and the
 * on-screen rectangle of the gradient help button, then shows it. A kind that does not match the
 * objects passed in fails with ClassCastException only when the view is clicked.
 */
package app.elvizo;

import android.util.Size;
import android.view.View;

import androidx.activity.u_2;

import app.databinding3.BucketGradientBinding;

import app.support.ViewUtils;

import di.Function1;

import ei.Intrinsics;

import java.util.List;

import net.garvalor.norlalia.R;
import net.garvalor.norlalia.draw.common.customview.HelpButtonView;

import tooltip.TooltipDialogFragment;
import tooltip.TooltipImage;

import toolmenu.FillMenuDialogFragment;

public final class TooltipClickListener implements View.OnClickListener {
    /**
     * Chooses the branch in onClick: 0 for the blocked-user callback, any other value for the
     * gradient tooltip.
     */
    public final int kind;
    /**
     * A Function1 when kind is 0, otherwise the FillMenuDialogFragment that supplies the strings
     * and shows the dialog.
     */
    public final Object owner;
    public final Object extra;

    public TooltipClickListener(int kind, Object owner, Object extra) {
        this.kind = kind;
        this.owner = owner;
        this.extra = extra;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int kind = this.kind;
        Object extra = this.extra;
        Object owner = this.owner;
        switch (kind) {
            case 0:
                Function1 listener = (Function1) owner;
                BlockedUserItem itemViewModel = (BlockedUserItem) extra;
                Intrinsics.f(listener, "$onClickButtonListener");
                Intrinsics.f(itemViewModel, "$viewModel");
                // Passes the user's id to the callback, as BlockedUserViewHolder does.
                listener.invoke(itemViewModel.getUserId());
                return;
            default:
                FillMenuDialogFragment fragment = (FillMenuDialogFragment) owner;
                BucketGradientBinding binding = (BucketGradientBinding) extra;
                int noIndex = FillMenuDialogFragment.NO_INDEX;
                Intrinsics.f(fragment, "this$0");
                int margin = TooltipDialogFragment.DEFAULT_MARGIN;
                List helpTexts = u_2.H(fragment.N0(R.string.gradient_entire_help_text1), fragment.N0(R.string.gradient_entire_help_text2));
                // Each TooltipImage pairs a drawable with a 96 by 96 size and a label string
                // resource.
                List images = u_2.H(new TooltipImage(R.drawable.gradient_before, new Size(96, 96), R.string.gradient_entire_before), new TooltipImage(R.drawable.gradient_normal, new Size(96, 96), R.string.gradient_entire_normal), new TooltipImage(R.drawable.gradient_entire, new Size(96, 96), R.string.gradient_entire_entire));
                // This button's rectangle, taken through ViewUtils.getRect, goes to newInstance
                // together with the texts and images.
                HelpButtonView helpButtonView = binding.gradientTargetEntireLayerHelpButtonView;
                Intrinsics.e(helpButtonView, "binding.gradientTargetEntireLayerHelpButtonView");
                // 24 marks the last two arguments as defaults
                TooltipDialogFragment.Companion.newInstance(helpTexts, images, ViewUtils.getRect(helpButtonView), 0L, 24).C1(fragment.I0(), "TooltipDialogFragment");
                return;
        }
    }
}
