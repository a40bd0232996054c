/*
 * Abstract binding for a footer layout that keeps final references to its ads view, logo image,
 * name input, divider, toggle and label, holds a RequestBoxViewModel field and leaves setViewModel
 * for a subclass to implement.
 */
package app.databinding2;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;

import net.garvalor.norlalia.component.FooterAdsView;
import requestbox3.RequestBoxViewModel;

public abstract class FooterBinding extends ViewDataBinding {
    public final FooterAdsView adsView;
    public final View divider;
    public final TextView label;
    public final ImageView logoImage;
    public final EditText nameInput;
    public final SwitchCompat toggle;
    public RequestBoxViewModel viewModel;

    public FooterBinding(Object obj, View root, FooterAdsView adsView, ImageView logoImage, EditText nameInput, View divider, SwitchCompat toggle, TextView label) {
        // The 4 passed to the base constructor reserves four local field ids for observed values.
        super(obj, root, 4);
        this.adsView = adsView;
        this.logoImage = logoImage;
        this.nameInput = nameInput;
        this.divider = divider;
        this.toggle = toggle;
        this.label = label;
    }

    public abstract void setViewModel(RequestBoxViewModel viewModel);
}
