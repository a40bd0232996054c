/*
 * Abstract data-binding base that holds a framework Toolbar, a ComposeView and an ImageView as
 * public final fields, each set once by the constructor; it passes 0 observed fields to
 * ViewDataBinding.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.Toolbar;

import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.ViewDataBinding;

public abstract class ComposeToolbarBaseBinding extends ViewDataBinding {
    public final Toolbar composeToolbar;
    public final ComposeView imageFilterActionbar;
    public final ImageView rotateLeftButton;

    /**
     * Parameters arrive as image view, compose view, toolbar, which is not the field declaration
     * order, so callers must follow the parameter list.
     */
    public ComposeToolbarBaseBinding(Object _bindingComponent, View _root
        , ImageView rotateLeftButton, ComposeView imageFilterActionbar, Toolbar composeToolbar
    ) {
        super(_bindingComponent, _root, 0);
        this.composeToolbar = composeToolbar;
        this.imageFilterActionbar = imageFilterActionbar;
        this.rotateLeftButton = rotateLeftButton;
    }
}
