package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import net.garvalor.norlalia.sns.neta.NetaItemsView;

/**
 * The single view of the layout NetaItemsBinding2 builds; it is the root.
 */
public abstract class NetaItemsBinding extends ViewDataBinding {
    public final NetaItemsView itemsView;

    protected NetaItemsBinding(Object _bindingComponent, View _root, NetaItemsView itemsView) {
        super(_bindingComponent, _root, 0);
        this.itemsView = itemsView;
    }
}
