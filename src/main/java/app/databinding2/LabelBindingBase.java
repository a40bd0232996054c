package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.elvizo.BlockedCountItem;

/**
 * Base class for a binding that shows one BlockedCountItem set through setLabel.
 */
public abstract class LabelBindingBase extends ViewDataBinding {
    public static final int DEFAULT_ID = 0;
    public BlockedCountItem label;

    public LabelBindingBase(View _root, Object _bindingComponent) {
        super(0, _root, _bindingComponent);
    }
    public abstract void setLabel(BlockedCountItem label);
}
