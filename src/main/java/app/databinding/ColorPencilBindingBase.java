/*
 * Holds the ColorPencilView reference for a pencil binding, with zero observable fields passed up
 * to ViewDataBinding; subclasses supply the view after mapping the layout.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import net.garvalor.norlalia.draw.common.customview.ColorPencilView;

public abstract class ColorPencilBindingBase extends ViewDataBinding {

    public final ColorPencilView colorPencilView;
    public ColorPencilBindingBase(Object _bindingComponent, View _root, ColorPencilView colorPencilView) {
        super(_bindingComponent, _root, 0);
        this.colorPencilView = colorPencilView;
    }
}
