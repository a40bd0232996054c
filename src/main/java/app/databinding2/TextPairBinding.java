/*
 * Abstract binding base holding a title string, a subtitle string and the subtitle TextView;
 * TextPairViewBinding implements the two setters and adds the title view.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TextPairBinding extends ViewDataBinding {

    public String title;
    public String subtitle;
    public final TextView subtitleView;

    public TextPairBinding(Object _bindingComponent, View _root, TextView subtitleView) {
        super(_bindingComponent, _root, 0);
        this.subtitleView = subtitleView;
    }

    public abstract void setTitle(String title);

    public abstract void setSubtitle(String subtitle);

}
