/*
 * Base binding for a dialog with a primary rate button and two secondary buttons, feedback and not
 * now. The constructor stores them in its parameter order.
 */
package app.databinding3;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import net.garvalor.norlalia.viewcommon.view.androidview.PrimaryButtonView;
import net.garvalor.norlalia.viewcommon.view.androidview.SecondaryButtonView;

public abstract class AbstractDialogButtonsBinding extends ViewDataBinding {
    public final SecondaryButtonView feedbackButton;
    public final SecondaryButtonView notNowButton;
    public final PrimaryButtonView rateButton;

    /**
     * Both secondary buttons share a type, so callers must keep feedback before not now in the
     * argument list.
     */
    public AbstractDialogButtonsBinding(Object _bindingComponent, View _root, SecondaryButtonView feedbackButton, SecondaryButtonView notNowButton, PrimaryButtonView rateButton) {
        super(_bindingComponent, _root, 0);
        this.feedbackButton = feedbackButton;
        this.notNowButton = notNowButton;
        this.rateButton = rateButton;
    }
}
