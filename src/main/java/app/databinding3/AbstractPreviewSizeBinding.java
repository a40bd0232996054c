/*
 * Base binding for a layout whose only kept view is a seek bar. Its static inflate helper goes
 * through the data binding machinery, so the concrete subclass is the object that gets created.
 */
package app.databinding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.garvalor.norlalia.R;

public abstract class AbstractPreviewSizeBinding extends ViewDataBinding {
    public static final int NO_VALUE;
    public final AppCompatSeekBar seekBar;

    static {
        NO_VALUE = 0;
    }

    public AbstractPreviewSizeBinding(Object _bindingComponent, View _root, AppCompatSeekBar seekBar) {
        super(_bindingComponent, _root, 0);
        this.seekBar = seekBar;
    }

    /**
     * Inflates bottom_sheet_dialog_fragment_preview_settings, whose binding is PreviewSizeBinding.
     */
    public static AbstractPreviewSizeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The cast holds only if inflateInternal returns a binding of this type for this layout,
        // as mapped by the default component. Passing attachToRoot as true adds the inflated view
        // to root.
        return (AbstractPreviewSizeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.bottom_sheet_dialog_fragment_preview_settings, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
