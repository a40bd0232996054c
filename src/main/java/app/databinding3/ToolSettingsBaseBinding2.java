/*
 * Holds the 28 views of a tool settings layout and a DrawViewModel variable for subclasses, which
 * find the views and pass them in parameter order. Unlike the other bases here, it tells
 * ViewDataBinding to keep two observable local fields, so a subclass can register up to two
 * observed objects whose changes reach onFieldChange. setViewModel is abstract, leaving the
 * subclass to decide how the model is stored and what a change triggers.
 */
package app.databinding3;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import net.garvalor.norlalia.draw.common.customview.HelpButtonView;
import net.garvalor.norlalia.ui.draw.canvas.button.DPSwitchView;
import net.garvalor.norlalia.viewcommon.view.DotImageView;
import net.garvalor.norlalia.viewcommon.view.androidview.PrimaryButtonView;

import app.draw.controller.DrawViewModel;

public abstract class ToolSettingsBaseBinding2 extends ViewDataBinding {

    public static final int rootIndex = 0;

    /**
     * All 28 view fields are final and assigned once, in constructor parameter order. A subclass
     * must pass its casts in this same order, because fields of the same type, such as the
     * LinearLayouts, would silently take each other's views.
     */
    public final ConstraintLayout rootLayout;
    public final LinearLayout penSizeLayout;
    public final View titleView;
    public final AppCompatSeekBar frameRateSeekBar;
    public final TextView titleText;
    public final PrimaryButtonView primaryButton;
    public final LinearLayout penTypeLayout;
    public final HelpButtonView penTypeHelpButton;
    public final DPSwitchView penTypeSwitch;
    /**
     * The fill, palette and preset groups each have a container LinearLayout and a divider View.
     * Fill and preset also each have a HelpButtonView and a DPSwitchView, as the pen type group
     * does, though it has no divider.
     */
    public final HelpButtonView fillHelpButton;
    public final View fillDivider;
    public final DPSwitchView fillSwitch;
    public final LinearLayout fillLayout;
    public final LinearLayout shapeLayout;
    public final DotImageView shapeImage;
    public final LinearLayout shapeContainer;
    public final LinearLayout colorLayout;
    public final LinearLayout paletteLayout;
    public final TextView paletteTitleText;
    public final LinearLayout paletteContainer;
    public final View paletteDivider;
    public final LinearLayout presetLayout;
    public final HelpButtonView presetHelpButton;
    public final View presetDivider;
    public final DPSwitchView presetSwitch;
    public final DotImageView presetImage;
    public final TextView presetTitleText;
    public final TextView presetSubtitleText;

    /**
     * Left null by the constructor. Being public and non-final, it can be assigned directly or by
     * a subclass's setViewModel, so any reader must allow for null.
     */
    public DrawViewModel viewModel;

    public ToolSettingsBaseBinding2(Object _bindingComponent, View _root,
                                    ConstraintLayout rootLayout,
                                    LinearLayout penSizeLayout,
                                    View titleView,
                                    AppCompatSeekBar frameRateSeekBar,
                                    TextView titleText,
                                    PrimaryButtonView primaryButton,
                                    LinearLayout penTypeLayout,
                                    HelpButtonView penTypeHelpButton,
                                    DPSwitchView penTypeSwitch,
                                    HelpButtonView fillHelpButton,
                                    View fillDivider,
                                    DPSwitchView fillSwitch,
                                    LinearLayout fillLayout,
                                    LinearLayout shapeLayout,
                                    DotImageView shapeImage,
                                    LinearLayout shapeContainer,
                                    LinearLayout colorLayout,
                                    LinearLayout paletteLayout,
                                    TextView paletteTitleText,
                                    LinearLayout paletteContainer,
                                    View paletteDivider,
                                    LinearLayout presetLayout,
                                    HelpButtonView presetHelpButton,
                                    View presetDivider,
                                    DPSwitchView presetSwitch,
                                    DotImageView presetImage,
                                    TextView presetTitleText,
                                    TextView presetSubtitleText) {
        // 2 is the local field count. ViewDataBinding keeps two slots for observed objects, so a
        // subclass registers fields with ids 0 and 1.
        super(_bindingComponent, _root, 2);
        this.rootLayout = rootLayout;
        this.penSizeLayout = penSizeLayout;
        this.titleView = titleView;
        this.frameRateSeekBar = frameRateSeekBar;
        this.titleText = titleText;
        this.primaryButton = primaryButton;
        this.penTypeLayout = penTypeLayout;
        this.penTypeHelpButton = penTypeHelpButton;
        this.penTypeSwitch = penTypeSwitch;
        this.fillHelpButton = fillHelpButton;
        this.fillDivider = fillDivider;
        this.fillSwitch = fillSwitch;
        this.fillLayout = fillLayout;
        this.shapeLayout = shapeLayout;
        this.shapeImage = shapeImage;
        this.shapeContainer = shapeContainer;
        this.colorLayout = colorLayout;
        this.paletteLayout = paletteLayout;
        this.paletteTitleText = paletteTitleText;
        this.paletteContainer = paletteContainer;
        this.paletteDivider = paletteDivider;
        this.presetLayout = presetLayout;
        this.presetHelpButton = presetHelpButton;
        this.presetDivider = presetDivider;
        this.presetSwitch = presetSwitch;
        this.presetImage = presetImage;
        this.presetTitleText = presetTitleText;
        this.presetSubtitleText = presetSubtitleText;
    }

    /**
     * Abstract, so each subclass chooses how the model is stored and which dirty bits it sets;
     * this base neither stores nor observes it.
     */
    public abstract void setViewModel(DrawViewModel viewModel);
}
