/*
 * Holds final references to the views of a layout with a background view, a container, and five
 * images, the first four of which each sit in their own frame. A subclass passes the views in once
 * through the constructor, and the fields never change after that.
 */
package app.databinding3;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractColorLayersBinding extends ViewDataBinding {
    public final View background;
    public final RelativeLayout container;
    public final ImageView image1;
    public final FrameLayout imageContainer1;
    public final ImageView image2;
    public final FrameLayout imageContainer2;
    public final ImageView image3;
    public final FrameLayout imageContainer3;
    public final ImageView image4;
    public final FrameLayout imageContainer4;
    public final ImageView image5;

    public AbstractColorLayersBinding(Object component, View rootView, View background, RelativeLayout container, ImageView image1, FrameLayout imageContainer1, ImageView image2, FrameLayout imageContainer2, ImageView image3, FrameLayout imageContainer3, ImageView image4, FrameLayout imageContainer4, ImageView image5) {
        // The 0 is the count of observable local fields, so this base binding registers no
        // listeners of its own.
        super(component, rootView, 0);
        this.background = background;
        this.container = container;
        this.image1 = image1;
        this.imageContainer1 = imageContainer1;
        this.image2 = image2;
        this.imageContainer2 = imageContainer2;
        this.image3 = image3;
        this.imageContainer3 = imageContainer3;
        this.image4 = image4;
        this.imageContainer4 = imageContainer4;
        this.image5 = image5;
    }
}
