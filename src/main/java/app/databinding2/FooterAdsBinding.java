/*
 * Abstract binding base that exposes a footer ads view and an image view as public final fields,
 * set once through the constructor.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import net.garvalor.norlalia.component.FooterAdsView;

public abstract class FooterAdsBinding extends ViewDataBinding {

    public final FooterAdsView footerAdsView;
    public final ImageView footerImageView;

    /**
     * Asks the base for no observable-field slots.
     */
    public FooterAdsBinding(Object _bindingComponent, View _root, FooterAdsView footerAdsView, ImageView footerImageView) {
        super(_bindingComponent, _root, 0);
        this.footerAdsView = footerAdsView;
        this.footerImageView = footerImageView;
    }
}
