package app.databinding3;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base of the layout SettingsBinding builds; the binding keeps none of its views.
 */
public abstract class SettingsBaseBinding extends ViewDataBinding {
    protected SettingsBaseBinding(Object _bindingComponent, View _root) {
        super(_bindingComponent, _root, 0);
    }
}
