/*
 * Abstract binding base holding one PrimaryButtonView given by the subclass; LOCAL_FIELD_COUNT is
 * 0, matching the 0 passed to ViewDataBinding, so no observable fields are tracked.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import net.garvalor.norlalia.viewcommon.view.androidview.PrimaryButtonView;

public abstract class PrimaryButtonBaseBinding extends ViewDataBinding {
    public static final int LOCAL_FIELD_COUNT;
    public final PrimaryButtonView primaryButton;

    static {
        LOCAL_FIELD_COUNT = 0;
    }

    public PrimaryButtonBaseBinding(Object _bindingComponent, View _root, PrimaryButtonView primaryButton) {
        super(_bindingComponent, _root, 0);
        this.primaryButton = primaryButton;
    }
}
