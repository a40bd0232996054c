/*
 * Base binding holding final references to a background View and a ConstraintLayout, both passed
 * in by a subclass such as ColorPreviewBinding, with no observed fields declared.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ConstrainedViewBinding extends ViewDataBinding {

    public final View backgroundView;
    public final ConstraintLayout contentLayout;

    public ConstrainedViewBinding(Object obj, View view, View view2, ConstraintLayout constraintLayout) {
        super(obj, view, 0);
        this.backgroundView = view2;
        this.contentLayout = constraintLayout;
    }
}
