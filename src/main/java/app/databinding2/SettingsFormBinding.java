/*
 * Abstract binding base for an upload form layout that holds thirteen views, among them three
 * EditText fields, a Switch and five TextViews, as public final fields, plus a mutable
 * UploadWorkFormState that subclasses accept through setViewModel.
 */
package app.databinding2;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import upload.UploadWorkFormState;

public abstract class SettingsFormBinding extends ViewDataBinding {

    public UploadWorkFormState viewModel;
    public final ImageView iconImage;
    public final View dividerView;
    public final Switch toggleSwitch;
    public final EditText inputField;
    public final View underlineView;
    public final TextView labelText;
    public final TextView hintText;
    public final TextView errorText;
    public final TextView captionText;
    public final TextView counterText;
    public final EditText noteField;
    public final LinearLayout formContainer;
    public final EditText extraField;

    /**
     * Views are stored in the order passed; the three EditText and five TextView parameters share
     * their types, so swapped arguments still compile and bind the wrong views.
     */
    public SettingsFormBinding(Object _bindingComponent, View _root, ImageView iconImage, View dividerView, Switch toggleSwitch, EditText inputField, View underlineView, TextView labelText, TextView hintText, TextView errorText, TextView captionText, TextView counterText, EditText noteField, LinearLayout formContainer, EditText extraField) {
        // 9 reserves observable-field slots 0 to 8 for a subclass to register observables of the
        // form state.
        super(_bindingComponent, _root, 9);
        this.iconImage = iconImage;
        this.dividerView = dividerView;
        this.toggleSwitch = toggleSwitch;
        this.inputField = inputField;
        this.underlineView = underlineView;
        this.labelText = labelText;
        this.hintText = hintText;
        this.errorText = errorText;
        this.captionText = captionText;
        this.counterText = counterText;
        this.noteField = noteField;
        this.formContainer = formContainer;
        this.extraField = extraField;
    }

    public abstract void setViewModel(UploadWorkFormState viewModel);

}
