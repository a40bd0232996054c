/*
 * Keeps the title, message, OK and cancel text views of a dialog layout as final fields, set once
 * by a subclass constructor.
 */
package app.databinding3;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractDialogBinding extends ViewDataBinding {
    public static final int defaultFlags = 0;
    public final TextView cancelText;
    public final TextView messageText;
    public final TextView okText;
    public final TextView titleText;

    public AbstractDialogBinding(Object component, View rootView, TextView cancelText, TextView messageText, TextView okText, TextView titleText) {
        // Zero observed local fields means no observable change reaches this binding's field
        // callbacks.
        super(component, rootView, 0);
        this.cancelText = cancelText;
        this.messageText = messageText;
        this.okText = okText;
        this.titleText = titleText;
    }
}
