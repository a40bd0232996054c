/*
 * Holds final references to the views of a fill-options card that offers a bucket choice and a
 * gradient choice. Each choice has its own container, image, label and selected-state frame, and
 * the card adds diagonal and target switches with help buttons and two gradient pattern views. The
 * abstract class only stores what its subclass passes in. GradientOptionsBinding is the concrete
 * subclass shown; it locates the views with mapBindings and forwards them in this constructor's
 * order. It registers zero observable fields with ViewDataBinding, so no change listener is set
 * up.
 */
package app.databinding3;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import net.garvalor.norlalia.draw.common.customview.HelpButtonView;
import net.garvalor.norlalia.draw.common.customview.button.GradientPatternView;
import net.garvalor.norlalia.ui.draw.canvas.button.DPSwitchView;

public abstract class BucketGradientBinding extends ViewDataBinding {

    public static final int INCLUDES_NONE = 0;
    // views
    public final Space anchorSpace;
    public final ConstraintLayout bucketContainer;
    public final HelpButtonView diagonalHelpButton;
    public final DPSwitchView diagonalSwitch;
    public final ImageView bucketImage;
    public final LinearLayout optionsContainer;
    public final FrameLayout bucketSelectedView;
    public final TextView bucketText;
    public final MaterialCardView cardView;
    public final ConstraintLayout container;
    public final ConstraintLayout gradientContainer;
    public final GradientPatternView fourPatternView;
    public final ImageView gradientImage;
    public final LinearLayout gradientOptionsContainer;
    public final FrameLayout gradientSelectedView;
    public final HelpButtonView targetHelpButton;
    public final DPSwitchView targetSwitch;
    public final TextView gradientText;
    public final GradientPatternView twoPatternView;

    /**
     * Arguments are positional, and many repeat a type: three ConstraintLayouts, and two each of
     * the switches, help buttons, images, frames, texts and pattern views. The subclass must pass
     * them in exactly this order, because swapping two same-typed views compiles and silently
     * crosses the references.
     */
    public BucketGradientBinding(Object _bindingComponent, View _root
        , Space anchorSpace
        , ConstraintLayout bucketContainer
        , HelpButtonView diagonalHelpButton
        , DPSwitchView diagonalSwitch
        , ImageView bucketImage
        , LinearLayout optionsContainer
        , FrameLayout bucketSelectedView
        , TextView bucketText
        , MaterialCardView cardView
        , ConstraintLayout container
        , ConstraintLayout gradientContainer
        , GradientPatternView fourPatternView
        , ImageView gradientImage
        , LinearLayout gradientOptionsContainer
        , FrameLayout gradientSelectedView
        , HelpButtonView targetHelpButton
        , DPSwitchView targetSwitch
        , TextView gradientText
        , GradientPatternView twoPatternView
        ) {
        // With zero local fields, a subclass's onFieldChange is never called for an observable
        // registered here.
        super(_bindingComponent, _root, 0);
        this.anchorSpace = anchorSpace;
        this.bucketContainer = bucketContainer;
        this.diagonalHelpButton = diagonalHelpButton;
        this.diagonalSwitch = diagonalSwitch;
        this.bucketImage = bucketImage;
        this.optionsContainer = optionsContainer;
        this.bucketSelectedView = bucketSelectedView;
        this.bucketText = bucketText;
        this.cardView = cardView;
        this.container = container;
        this.gradientContainer = gradientContainer;
        this.fourPatternView = fourPatternView;
        this.gradientImage = gradientImage;
        this.gradientOptionsContainer = gradientOptionsContainer;
        this.gradientSelectedView = gradientSelectedView;
        this.targetHelpButton = targetHelpButton;
        this.targetSwitch = targetSwitch;
        this.gradientText = gradientText;
        this.twoPatternView = twoPatternView;
    }

}
