/*
 * A button whose constructors apply the shared typeface from NorlaLiaTypeface. The one-argument
 * constructor delegates with null attributes, so each path sets it once.
 */
package net.garvalor.norlalia.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

public class MisakiButton extends Button {

    public MisakiButton(Context context) {
        this(context, null);
    }

    public MisakiButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTypeface(NorlaLiaTypeface.getNorlaLiaTypeface());
    }

    public MisakiButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setTypeface(NorlaLiaTypeface.getNorlaLiaTypeface());
    }
}
