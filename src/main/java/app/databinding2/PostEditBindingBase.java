/*
 * Abstract base that keeps a post-edit form's EditText, DotImageView, ImageView and title and
 * caption TextViews as public final fields for subclasses. It also declares setContent for a
 * RequestBoxSendViewModel, the same type as the public content field. The constructor passes 5 to
 * ViewDataBinding as the count of observed-field slots that a subclass may register.
 */
package app.databinding2;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import net.garvalor.norlalia.viewcommon.view.DotImageView;
import requestbox2.RequestBoxSendViewModel;

public abstract class PostEditBindingBase extends ViewDataBinding {
    public final EditText editText;
    public final DotImageView dotImageView;
    public final ImageView imageView;
    public final TextView captionTextView;
    public final TextView titleTextView;
    public RequestBoxSendViewModel content;

    public PostEditBindingBase(Object _bindingComponent, View _root, ImageView imageView, EditText editText, DotImageView dotImageView, TextView titleTextView, TextView captionTextView) {
        super(_bindingComponent, _root, 5);
        this.editText = editText;
        this.dotImageView = dotImageView;
        this.imageView = imageView;
        this.captionTextView = captionTextView;
        this.titleTextView = titleTextView;
    }
    public abstract void setContent(RequestBoxSendViewModel content);
}
