package ui;

import android.view.View;

import app.animation.viewmodel.AnimationLayerViewModel;
import app.databinding3.DialogFragmentPaletteColorMenuBinding;

import java.util.Collections;
import java.util.List;

import toolmenu.PaletteColorMenuDialog;

import net.garvalor.norlalia.R;
import net.garvalor.norlalia.draw.common.customview.HelpButtonView;

import tooltip.CardPlacementKt;
import tooltip.TooltipDialogFragment;
import tooltip.TooltipImage;

/**
 * Kind 0 treats first and second as AnimationLayerListener and AnimationLayerViewModel; any
 * other kind treats them as PaletteColorMenuDialog and PaletteColorMenuBinding, so mismatched
 * arguments fail with ClassCastException on click.
 */
public final class ClickListener implements View.OnClickListener {
    public final Object first;
    public final Object second;
    public final int kind;

    public ClickListener(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                safeOnClick((AnimationLayerListener) this.first, (AnimationLayerViewModel) this.second);
                return;
            default:
                safeOnClick((PaletteColorMenuDialog) this.first, (DialogFragmentPaletteColorMenuBinding) this.second);
                return;
        }
    }

    public static void safeOnClick(AnimationLayerListener listener, AnimationLayerViewModel viewModel) {
        listener.onLayerSelected(viewModel);
    }

    public static void safeOnClick(PaletteColorMenuDialog paletteColorMenuDialog, DialogFragmentPaletteColorMenuBinding binding) {
        List<String> descriptions = Collections.singletonList(paletteColorMenuDialog.getString(R.string.combine_color_description));
        List<TooltipImage> images = Collections.emptyList();
        HelpButtonView helpButtonView = binding.combineHelpButtonView;
        // Shows the combine-colour description as a tooltip anchored to the help button, under the
        // tag TooltipDialogFragment; display time, margin and pixel-art flag keep their defaults.
        TooltipDialogFragment.Companion.newInstance(descriptions, images, CardPlacementKt.screenRect(helpButtonView), 10L, 8, true)
                .show(paletteColorMenuDialog.getChildFragmentManager(), "TooltipDialogFragment");
    }
}
