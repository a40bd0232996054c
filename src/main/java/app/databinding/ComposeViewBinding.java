/*
 * Base binding exposing one final ComposeView reference, supplied by a subclass; the 0 passed to
 * ViewDataBinding declares no observed fields.
 */
package app.databinding;

import android.view.View;

import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.ViewDataBinding;

public abstract class ComposeViewBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE;

    public final ComposeView composeView;

    static {
        DEFAULT_VALUE = 0;
    }

    public ComposeViewBinding(Object obj, View view, ComposeView composeView) {
        super(obj, view, 0);
        this.composeView = composeView;
    }
}
