/*
 * Abstract list-item binding with the same shape as the image-and-text binding: an ImageView, a
 * TextView and no observed fields, for a subclass to bind.
 */
package app.databinding4;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ImageTextListBinding extends ViewDataBinding
{
    public final ImageView imageView;
    public final TextView textView;
    
    public ImageTextListBinding(final Object o, final View view, final ImageView imageView, final TextView textView) {
        super(o, view, 0);
        this.imageView = imageView;
        this.textView = textView;
    }
}
