/*
 * Abstract base binding for a screen with a FooterAdsView, a back image and a RecyclerView,
 * holding a TalteDexViewModel state. It passes 2 to ViewDataBinding, which reserves two local
 * slots for subclasses to register LiveData under.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.taltedex.TalteDexViewModel;
import net.garvalor.norlalia.component.FooterAdsView;

public abstract class RecyclerBaseBinding extends ViewDataBinding {
    public RecyclerBaseBinding(Object _bindingComponent, View _root
                                  ,FooterAdsView adsView, ImageView backImageView, RecyclerView recyclerView) {
        super(_bindingComponent, _root, 2);
        this.adsView = adsView;
        this.backImageView = backImageView;
        this.recyclerView = recyclerView;
    }

    public final FooterAdsView adsView;
    public final ImageView backImageView;
    public final RecyclerView recyclerView;

    public TalteDexViewModel state;

    public abstract void setState(TalteDexViewModel state);
}
