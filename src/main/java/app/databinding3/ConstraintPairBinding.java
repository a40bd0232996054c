/*
 * Abstract holder for two final ConstraintLayout references, first and second, passed in by a
 * subclass; it registers no observable fields with ViewDataBinding and defines no binding logic.
 */
package app.databinding3;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ConstraintPairBinding extends ViewDataBinding {

    // views
    public final androidx.constraintlayout.widget.ConstraintLayout firstLayout;
    public final androidx.constraintlayout.widget.ConstraintLayout secondLayout;

    public ConstraintPairBinding(Object _bindingComponent, View _root
        , androidx.constraintlayout.widget.ConstraintLayout firstLayout
        , androidx.constraintlayout.widget.ConstraintLayout secondLayout
        ) {
        super(_bindingComponent, _root, 0);
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
    }

}
