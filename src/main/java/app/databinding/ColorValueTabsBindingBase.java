/*
 * Holds the text views and the FrameLayout of the value tabs layout for a subclass that maps them;
 * it watches no observable fields.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ColorValueTabsBindingBase extends ViewDataBinding {
    public static final int TABS_DEFAULT;

    /**
     * Filled from slot 4 of the subclass's mapped array, and passed ahead of the HSB and RGB
     * views, which come from slots 2 and 3.
     */
    public final TextView colorCodeTextView;
    public final TextView hsbTextView;
    public final TextView rgbTextView;
    public final FrameLayout valueFragmentContainer;

    static {
        TABS_DEFAULT = 0;
    }

    public ColorValueTabsBindingBase(Object _bindingComponent, View _root, TextView colorCodeTextView, TextView hsbTextView, TextView rgbTextView, FrameLayout valueFragmentContainer) {
        super(_bindingComponent, _root, 0);
        this.colorCodeTextView = colorCodeTextView;
        this.hsbTextView = hsbTextView;
        this.rgbTextView = rgbTextView;
        this.valueFragmentContainer = valueFragmentContainer;
    }
}
