/*
 * Holds references to a footer ad view, an image, a frame container and a text view for a layout
 * that binds no variables and, with a field count of 0, observes no LiveData.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import net.garvalor.norlalia.component.FooterAdsView;

public abstract class FooterAdsBaseBinding extends ViewDataBinding {
	public final FooterAdsView footerAds;
	public final ImageView imageView;
	public final FrameLayout frameLayout;
	public final TextView textView;
	public FooterAdsBaseBinding(Object _bindingComponent, View _root, FooterAdsView footerAds, ImageView imageView,
			FrameLayout frameLayout, TextView textView) {
		super(_bindingComponent, _root, 0);
		this.footerAds = footerAds;
		this.imageView = imageView;
		this.frameLayout = frameLayout;
		this.textView = textView;
	}
}
