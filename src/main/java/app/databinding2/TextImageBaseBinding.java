/*
 * Abstract base binding for a layout with name and title text views and a DotImageView. It holds a
 * UserStatusHeaderViewModel state that subclasses render in setState, and passes 0 to
 * ViewDataBinding, so it reserves no slots for observed data.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import net.garvalor.norlalia.viewcommon.view.DotImageView;
import app.recommend.UserStatusHeaderViewModel;

public abstract class TextImageBaseBinding extends ViewDataBinding {
    public TextImageBaseBinding(Object _bindingComponent, View _root
                                   ,TextView nameText, TextView titleText, DotImageView imageView) {
        super(_bindingComponent, _root, 0);
        this.nameText = nameText;
        this.titleText = titleText;
        this.imageView = imageView;
    }

    public final TextView nameText;
    public final TextView titleText;
    public final DotImageView imageView;

    public UserStatusHeaderViewModel state;

    public abstract void setState(UserStatusHeaderViewModel state);
}
