/*
 * Minimal binding base that keeps no views and passes on the component and root with zero observed
 * fields.
 */
package app.databinding3;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class BaseBinding extends ViewDataBinding {
    public BaseBinding(Object component, View root) {
        super(component, root, 0);
    }
}
