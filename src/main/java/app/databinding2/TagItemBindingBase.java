/*
 * Abstract base that keeps a tag item's remove icon and tag text as public final fields and
 * reserves no observed-field slots.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TagItemBindingBase extends ViewDataBinding {
    public final ImageView removeTagImageView;
    public final TextView tagTextView;

    public TagItemBindingBase(Object _bindingComponent, View _root, ImageView removeTagImageView, TextView tagTextView) {
        super(_bindingComponent, _root, 0);
        this.removeTagImageView = removeTagImageView;
        this.tagTextView = tagTextView;
    }
}
