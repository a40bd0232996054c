/*
 * Abstract binding for a native ad layout. It holds the ads library's NativeAdView root and the
 * views placed inside it: title, caption and advertiser texts, an icon image, a MediaView and two
 * ConstraintLayout containers. It observes no fields, and a subclass supplies the views.
 */
package app.databinding4;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

public abstract class NativeAdBinding extends ViewDataBinding
{
    public final NativeAdView nativeAdView;
    public final ConstraintLayout advertiserInfoContainer;
    public final TextView advertiserText;
    public final TextView captionText;
    public final ConstraintLayout containerView;
    public final ImageView iconImage;
    public final MediaView mediaView;
    public final TextView titleText;
    
    /**
     * All eight views are passed in together; after the root, the parameters follow alphabetical
     * order, not the order of the layout's slots.
     */
    public NativeAdBinding(final Object o, final View view, final NativeAdView nativeAdView, final ConstraintLayout advertiserInfoContainer, final TextView advertiserText, final TextView captionText, final ConstraintLayout containerView, final ImageView iconImage, final MediaView mediaView, final TextView titleText) {
        super(o, view, 0);
        this.nativeAdView = nativeAdView;
        this.advertiserInfoContainer = advertiserInfoContainer;
        this.advertiserText = advertiserText;
        this.captionText = captionText;
        this.containerView = containerView;
        this.iconImage = iconImage;
        this.mediaView = mediaView;
        this.titleText = titleText;
    }
}
