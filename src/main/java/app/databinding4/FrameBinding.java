/*
 * Abstract binding whose only exposed view is an ad FrameLayout; it passes zero observable fields
 * to ViewDataBinding.
 */
package app.databinding4;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

public abstract class FrameBinding extends ViewDataBinding
{
    public final FrameLayout adsContainer;
    
    public FrameBinding(final Object o, final View view, final FrameLayout adsContainer) {
        super(o, view, 0);
        this.adsContainer = adsContainer;
    }
}
