/*
 * Keeps the ColorPencilView and its ConstraintLayout as final fields for a subclass that maps the
 * layout; the zero passed to ViewDataBinding means no observable fields are watched.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import net.garvalor.norlalia.draw.common.customview.ColorPencilView;

public abstract class ColorPencilLayoutBindingBase extends ViewDataBinding {

    public final ColorPencilView colorPencilView;
    /**
     * Filled from slot 0 of the mapped array, so it is the root whose tag the subclass clears.
     */
    public final ConstraintLayout constraintLayout;
    public ColorPencilLayoutBindingBase(Object _bindingComponent, View _root, ColorPencilView colorPencilView, ConstraintLayout constraintLayout) {
        super(_bindingComponent, _root, 0);
        this.colorPencilView = colorPencilView;
        this.constraintLayout = constraintLayout;
    }
}
