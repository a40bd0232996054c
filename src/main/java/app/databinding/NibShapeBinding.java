/*
 * Keeps final references to a help button and to two shape buttons, each paired with a TextView,
 * for a concrete subclass to fill in; no observed fields are declared.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import net.garvalor.norlalia.draw.common.customview.HelpButtonView;
import net.garvalor.norlalia.draw.common.customview.nibshape.NibShapeCircleButtonView;
import net.garvalor.norlalia.draw.common.customview.nibshape.NibShapeSquareButtonView;

public abstract class NibShapeBinding extends ViewDataBinding {

    public final HelpButtonView helpButton;
    public final NibShapeCircleButtonView nibCircleButton;
    public final TextView nibCircleText;
    public final NibShapeSquareButtonView nibSquareButton;
    public final TextView nibSquareText;

    /**
     * The two TextViews are distinguished only by position: the first is stored as nibCircleText
     * and the second as nibSquareText.
     */
    public NibShapeBinding(Object obj, View view, HelpButtonView helpButtonView, NibShapeCircleButtonView nibShapeCircleButtonView, 
                        TextView textView, NibShapeSquareButtonView nibShapeSquareButtonView, TextView textView2) {
        super(obj, view, 0);
        this.helpButton = helpButtonView;
        this.nibCircleButton = nibShapeCircleButtonView;
        this.nibCircleText = textView;
        this.nibSquareButton = nibShapeSquareButtonView;
        this.nibSquareText = textView2;
    }

}
