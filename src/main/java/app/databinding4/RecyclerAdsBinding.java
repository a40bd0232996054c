/*
 * Abstract binding for a screen with a RecyclerView, a close image and a footer ads view, holding
 * the AdsViewModel that drives it. One observable field slot is reserved for the model's
 * ad-visibility LiveData, and setViewModel is left to the concrete binding.
 */
package app.databinding4;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import net.garvalor.norlalia.component.FooterAdsView;
import palette.AdsViewModel;

public abstract class RecyclerAdsBinding extends ViewDataBinding
{
    public static final int DEFAULT_VALUE = 0;
    public final FooterAdsView adsView;
    public final ImageView closeImage;
    public final RecyclerView recyclerView;
    public AdsViewModel mViewModel;
    public RecyclerAdsBinding(final Object o, final View view, final FooterAdsView adsView, final ImageView closeImage, final RecyclerView recyclerView) {
        super(o, view, 1);
        this.adsView = adsView;
        this.closeImage = closeImage;
        this.recyclerView = recyclerView;
    }
    
    public abstract void setViewModel(final AdsViewModel viewModel);
    
}
