package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import net.garvalor.norlalia.viewcommon.view.androidview.PrimaryButtonView;

/**
 * Base binding for a layout whose only exposed view is a PrimaryButtonView. Subclasses pass that
 * view in, and the zero given to ViewDataBinding reserves no observed fields.
 */
public abstract class PrimaryButtonBinding2 extends ViewDataBinding {

    public final PrimaryButtonView primaryButton;

    public PrimaryButtonBinding2(
        final Object bindingComponent,
        final View root,
        final PrimaryButtonView primaryButton
    ) {
        super(bindingComponent, root, 0);
        this.primaryButton = primaryButton;
    }

}
