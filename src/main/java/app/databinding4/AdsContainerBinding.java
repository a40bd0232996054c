/*
 * Abstract binding for an ad container layout that exposes an ad FrameLayout and the
 * ConstraintLayout root for a concrete binding to fill in.
 */
package app.databinding4;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class AdsContainerBinding extends ViewDataBinding
{
    public final FrameLayout adsContainer;
    public final ConstraintLayout rootLayout;
    
    public AdsContainerBinding(final Object o, final View view, final FrameLayout adsContainer, final ConstraintLayout rootLayout) {
        // Passes zero observable local fields, so nothing in this layout is watched for changes.
        super(o, view, 0);
        this.adsContainer = adsContainer;
        this.rootLayout = rootLayout;
    }
}
