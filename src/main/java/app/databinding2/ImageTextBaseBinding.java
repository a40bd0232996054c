/*
 * Abstract base binding that holds an image view and title and subtitle text views for subclasses,
 * passing 0 local observable slots to ViewDataBinding so no LiveData can be registered.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ImageTextBaseBinding extends ViewDataBinding {
    public ImageTextBaseBinding(Object _bindingComponent, View _root
                                   ,ImageView imageView, TextView titleText, TextView subtitleText) {
        super(_bindingComponent, _root, 0);
        this.imageView = imageView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
    public static final int VIEWS_WITH_IDS = 0;

    public final ImageView imageView;
    public final TextView subtitleText;
    public final TextView titleText;
}
