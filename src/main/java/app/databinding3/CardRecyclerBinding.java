package app.databinding3;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * The views with ids of the layout CardRecyclerBindingImpl builds, for its callers.
 */
public abstract class CardRecyclerBinding extends ViewDataBinding {
    public final androidx.constraintlayout.widget.ConstraintLayout container;

    protected CardRecyclerBinding(Object _bindingComponent, View _root, androidx.constraintlayout.widget.ConstraintLayout container) {
        super(_bindingComponent, _root, 0);
        this.container = container;
    }
}
