package net.garvalor.norlalia.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * Applies NorlaLiaTypeface.getNorlaLiaTypeface() in both attribute-taking constructors; the
 * one-argument constructor reaches it through the two-argument one.
 */
public class MisakiButton extends Button {

    public MisakiButton(final Context context) {
        this(context, null);
    }

    public MisakiButton(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        setTypeface(NorlaLiaTypeface.getNorlaLiaTypeface());
    }

    public MisakiButton(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        setTypeface(NorlaLiaTypeface.getNorlaLiaTypeface());
    }
}
