/*
 * Abstract binding for a form layout: it keeps final references to its title and description text,
 * three text inputs, info view, submit button and logo image, plus three nested TextPairBinding
 * objects. setViewModel, taking a CreateUserEventViewModel, is left for a subclass to implement.
 */
package app.databinding2;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import net.garvalor.norlalia.viewcommon.view.DotImageView;
import net.garvalor.norlalia.viewcommon.view.androidview.InfoView;
import net.garvalor.norlalia.viewcommon.view.androidview.PrimaryButtonView;
import createuserevent.CreateUserEventViewModel;

public abstract class FormBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE = 0;
    public final TextPairBinding cancelButton;
    public final TextView descriptionText;
    public final EditText emailInput;
    public final TextPairBinding footerLabel;
    public final InfoView infoView;
    public final TextPairBinding labelView;
    public final DotImageView logoImage;
    public final EditText nameInput;
    public final EditText passwordInput;
    public final PrimaryButtonView submitButton;
    public final TextView titleText;
    /**
     * The constructor never assigns this, so it stays null until a subclass sets it.
     */
    public CreateUserEventViewModel viewModel;

    public FormBinding(Object obj, View root, TextView titleText, TextView descriptionText, TextPairBinding labelView, EditText nameInput, EditText emailInput, EditText passwordInput, InfoView infoView, PrimaryButtonView submitButton, TextPairBinding cancelButton, DotImageView logoImage, TextPairBinding footerLabel) {
        // Fifteen local field ids are reserved in the base class, one for each value a subclass
        // can observe.
        super(obj, root, 15);
        this.titleText = titleText;
        this.descriptionText = descriptionText;
        this.labelView = labelView;
        this.nameInput = nameInput;
        this.emailInput = emailInput;
        this.passwordInput = passwordInput;
        this.infoView = infoView;
        this.submitButton = submitButton;
        this.cancelButton = cancelButton;
        this.logoImage = logoImage;
        this.footerLabel = footerLabel;
    }

    public abstract void setViewModel(CreateUserEventViewModel viewModel);
}
