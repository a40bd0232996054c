/*
 * Abstract binding that exposes an ImageView and a TextView from its layout; it observes no
 * fields, so subclasses only supply the view references.
 */
package app.databinding4;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ImageTextBinding extends ViewDataBinding
{
    public final ImageView imageView;
    public final TextView textView;
    
    public ImageTextBinding(final Object o, final View view, final ImageView imageView, final TextView textView) {
        super(o, view, 0);
        this.imageView = imageView;
        this.textView = textView;
    }
}
