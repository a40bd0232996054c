/*
 * Declares the count row's label variable, plus an inflate shortcut for
 * view_holder_blocked_or_muted_count.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.elvizo.BlockedCountItem;

/**
 * Base class for a binding that shows one BlockedCountItem set through setLabel.
 */
public abstract class ViewHolderBlockedOrMutedCountBinding extends ViewDataBinding {
    public static final int DEFAULT_ID = 0;
    public BlockedCountItem label;

    /**
     * Takes root before the component, the reverse of ViewDataBinding's order, and swaps them back
     * for super.
     */
    public ViewHolderBlockedOrMutedCountBinding(View _root, Object _bindingComponent) {
        super(_bindingComponent, _root, 0);
    }
    public abstract void setLabel(BlockedCountItem label);

    /**
     * root and attachToRoot behave as in LayoutInflater.inflate.
     */
    public static ViewHolderBlockedOrMutedCountBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, net.garvalor.norlalia.R.layout.view_holder_blocked_or_muted_count, root, attachToRoot);
    }
}
