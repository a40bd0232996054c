/*
 * Abstract binding base for a recycler screen with a footer ad, holding the RecyclerView, the
 * footer ads view and a footer image as final fields, and a mutable PaletteViewModel set through
 * the abstract setViewModel.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.menu2.PaletteViewModel;
import net.garvalor.norlalia.component.FooterAdsView;

public abstract class RecyclerFooterBinding extends ViewDataBinding {

    public static final int bindingIndex = 0;

    public PaletteViewModel viewModel;

    // bindings
    public final FooterAdsView footerAdsView;
    public final ImageView footerImageView;
    public final RecyclerView recyclerView;

    public RecyclerFooterBinding(Object _bindingComponent, View _root, FooterAdsView footerAdsView, ImageView footerImageView, RecyclerView recyclerView) {
        // The 1 reserves a single observable-field slot, index 0, for a subclass to observe one
        // value.
        super(_bindingComponent, _root, 1);
        this.footerAdsView = footerAdsView;
        this.footerImageView = footerImageView;
        this.recyclerView = recyclerView;
    }

    public abstract void setViewModel(PaletteViewModel viewModel);

}
