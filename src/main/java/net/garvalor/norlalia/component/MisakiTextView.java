/*
 * TextView that applies a Typeface fetched from Koin under the qualifier "regular", so every
 * instance uses that font without XML setup.
 */
package net.garvalor.norlalia.component;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import org.koin.core.qualifier.QualifierKt;
import org.koin.java.KoinJavaComponent;

/**
 * dotのフォントを一括設定するクラス
 */
public class MisakiTextView extends AppCompatTextView {
    /**
     * Resolved during field initialization, before either constructor body calls setTypeface; the
     * three-argument constructor sets it separately because it does not delegate.
     */
    private final Typeface dotTypeface = KoinJavaComponent.get(Typeface.class, QualifierKt.named("regular"));

    public MisakiTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTypeface(dotTypeface);
    }

    public MisakiTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setTypeface(dotTypeface);
    }

    public MisakiTextView(Context context) {
        this(context, null);
    }
}
