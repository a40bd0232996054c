package app.databinding3;

import android.view.View;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.databinding.ViewDataBinding;

/**
 * Binding base that exposes the layout's seek bar as a final field for subclasses to fill.
 */
public abstract class AbstractPreviewSizeBinding extends ViewDataBinding {
    public static final int NO_VALUE;
    public final AppCompatSeekBar seekBar;

    static {
        NO_VALUE = 0;
    }

    public AbstractPreviewSizeBinding(Object _bindingComponent, View _root, AppCompatSeekBar seekBar) {
        super(_bindingComponent, _root, 0);
        this.seekBar = seekBar;
    }
}
