package net.garvalor.norlalia.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * Applies NorlaLiaTypeface.getNorlaLiaTypeface() in both attribute-taking constructors; the
 * one-argument constructor gets it by delegating to the two-argument one.
 */
public class MisakiEditText extends EditText {

    public MisakiEditText(final Context context) {
        this(context, null);
    }

    public MisakiEditText(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        setTypeface(NorlaLiaTypeface.getNorlaLiaTypeface());
    }

    public MisakiEditText(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        setTypeface(NorlaLiaTypeface.getNorlaLiaTypeface());
    }
}
