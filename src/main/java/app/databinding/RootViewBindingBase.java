/*
 * Keeps the layout's root view, mapped by a subclass, as a final field; ViewDataBinding is told of
 * zero observable fields.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class RootViewBindingBase extends ViewDataBinding {

    public final View rootView;
    public RootViewBindingBase(Object _bindingComponent, View _root, View rootView) {
        super(_bindingComponent, _root, 0);
        this.rootView = rootView;
    }
}
