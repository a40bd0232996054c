/*
 * Base binding that wraps a single ComposeView and a zero NO_VALUE constant; concrete subclasses
 * pass in the view found in the inflated layout.
 */
package app.databinding3;

import android.view.View;

import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractComposeViewBinding extends ViewDataBinding {
    public static final int NO_VALUE;
    public final ComposeView composeView;

    static {
        NO_VALUE = 0;
    }

    public AbstractComposeViewBinding(Object _bindingComponent, View _root, ComposeView composeView) {
        super(_bindingComponent, _root, 0);
        this.composeView = composeView;
    }
}
