/*
 * Base binding that keeps the root ConstraintLayout of a layout and observes no fields.
 */
package app.databinding3;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractRootLayoutBinding extends ViewDataBinding {
    public final ConstraintLayout rootLayout;

    public AbstractRootLayoutBinding(Object _bindingComponent, View _root, ConstraintLayout rootLayout) {
        super(_bindingComponent, _root, 0);
        this.rootLayout = rootLayout;
    }
}
