/*
 * Keeps the single LayerContainerView for LayerListBinding, which takes it from the root slot. The
 * 0 passed to ViewDataBinding means that no observable fields are tracked.
 */
package app.databinding3;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import net.garvalor.norlalia.ui.draw.canvas.LayerContainerView;

public abstract class LayerContainerBaseBinding extends ViewDataBinding {

    public final LayerContainerView layerContainer;

    public LayerContainerBaseBinding(Object _bindingComponent, View _root,
                                     LayerContainerView layerContainer) {
        super(_bindingComponent, _root, 0);
        this.layerContainer = layerContainer;
    }

}
