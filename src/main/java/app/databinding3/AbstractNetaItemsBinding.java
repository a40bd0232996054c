/*
 * Base binding that exposes one NetaItemsView from an inflated layout and observes no fields.
 */
package app.databinding3;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import net.garvalor.norlalia.sns.neta.NetaItemsView;

public abstract class AbstractNetaItemsBinding extends ViewDataBinding {
    public final NetaItemsView netaItems;

    public AbstractNetaItemsBinding(Object _bindingComponent, View _root, NetaItemsView netaItems) {
        super(_bindingComponent, _root, 0);
        this.netaItems = netaItems;
    }
}
