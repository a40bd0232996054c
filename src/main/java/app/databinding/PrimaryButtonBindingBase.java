/*
 * Keeps the PrimaryButtonView found by a subclass's view mapping; the zero given to
 * ViewDataBinding declares no observable fields to watch.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import net.garvalor.norlalia.viewcommon.view.androidview.PrimaryButtonView;

public abstract class PrimaryButtonBindingBase extends ViewDataBinding {

    public final PrimaryButtonView primaryButtonView;
    public PrimaryButtonBindingBase(Object _bindingComponent, View _root, PrimaryButtonView primaryButtonView) {
        super(_bindingComponent, _root, 0);
        this.primaryButtonView = primaryButtonView;
    }
}
