/*
 * Holds the root ConstraintLayout and the single DotImageView of an image layout, set once through
 * the constructor by a subclass.
 */
package app.databinding3;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import net.garvalor.norlalia.viewcommon.view.DotImageView;

public abstract class AbstractImageBinding extends ViewDataBinding {
    public final DotImageView imageView;
    public final ConstraintLayout rootLayout;

    /**
     * rootLayout comes before imageView here, the reverse of the field declarations.
     */
    public AbstractImageBinding(Object component, View rootView, ConstraintLayout rootLayout, DotImageView imageView) {
        super(component, rootView, 0);
        this.rootLayout = rootLayout;
        this.imageView = imageView;
    }
}
