/*
 * Abstract base binding that keeps a FooterAdsView, a back-navigation image and a zoomable
 * PhotoView as final fields, and passes 0 to ViewDataBinding so it reserves no slots for observed
 * data.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.github.chrisbanes.photoview.PhotoView;

import net.garvalor.norlalia.component.FooterAdsView;

public abstract class PhotoViewBaseBinding extends ViewDataBinding {
    public PhotoViewBaseBinding(Object _bindingComponent, View _root
                                   ,FooterAdsView adsView, ImageView navBackImageView, PhotoView photoView) {
        super(_bindingComponent, _root, 0);
        this.adsView = adsView;
        this.navBackImageView = navBackImageView;
        this.photoView = photoView;
    }

    public final FooterAdsView adsView;
    public final ImageView navBackImageView;
    public final PhotoView photoView;

}
