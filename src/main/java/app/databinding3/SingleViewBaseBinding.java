/*
 * Stores the one mapped view of a layout for ConstraintContainerBinding and RecyclerListBinding.
 * It is typed as View so either root type fits, and no fields are observed.
 */
package app.databinding3;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class SingleViewBaseBinding extends ViewDataBinding {

    public final View rootView;

    public SingleViewBaseBinding(Object _bindingComponent, View _root,
                                 View rootView) {
        super(_bindingComponent, _root, 0);
        this.rootView = rootView;
    }

}
