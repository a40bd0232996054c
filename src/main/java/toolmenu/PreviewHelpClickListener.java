/*
 * On click, builds a help dialog for the show-preview option and passes it to C1 with the
 * fragment's I0. The dialog holds one description string read through the fragment's N0, no
 * images, and the preview help button's rectangle.
 */
package toolmenu;

import android.view.View;

import app.databinding3.PenOptionsBaseBinding;
import app.support.ViewUtils;

import java.util.List;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

import net.garvalor.norlalia.R;
import net.garvalor.norlalia.draw.common.customview.HelpButtonView;

import tooltip.TooltipDialogFragment;

public final class PreviewHelpClickListener implements View.OnClickListener {
    public final ViewSettingsMenuDialogFragment fragment;
    public final PenOptionsBaseBinding binding;

    /**
     * The binding comes before the fragment here, the reverse of the other listeners.
     */
    public PreviewHelpClickListener(PenOptionsBaseBinding binding, ViewSettingsMenuDialogFragment fragment) {
        this.fragment = fragment;
        this.binding = binding;
    }

    @Override
    public final void onClick(View view) {
        int i = ViewSettingsMenuDialogFragment.defaultInt;
        // The view settings fragment is assigned to a q_2 variable, so its type must extend q_2.
        androidx.fragment.app.q_2 viewSettingsMenuDialogFragment = this.fragment;
        Intrinsics.checkNotNullParameter(viewSettingsMenuDialogFragment, "this$0");
        int i2 = TooltipDialogFragment.defaultValue;
        List descriptions = androidx.activity.u_2.G(viewSettingsMenuDialogFragment.N0(R.string.show_preview_description));
        // An empty list is passed, so this dialog carries text only, unlike the pixel perfect help
        // with its two images.
        EmptyList images = EmptyList.INSTANCE;
        HelpButtonView helpButtonView = this.binding.previewHelpButtonView;
        Intrinsics.checkNotNullExpressionValue(helpButtonView, "binding.previewHelpButtonView");
        TooltipDialogFragment.Companion.newInstance(descriptions, images, ViewUtils.getViewRect(helpButtonView), 0L, 56).C1(viewSettingsMenuDialogFragment.I0(), "TooltipDialogFragment");
    }
}
