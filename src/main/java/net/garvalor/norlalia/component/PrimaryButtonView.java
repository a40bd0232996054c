/*
 * Fixed-height filled button styled in code. A size attribute picks text size and height, and the
 * constructor applies padding, bold centered white text and a ripple background. Disabling fades
 * it to half opacity.
 */
package net.garvalor.norlalia.component;

import componentstyleable.ComponentStyleable;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.graphics.drawable.RippleDrawable;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.b0_2;
import androidx.core.content.ContextCompat;

import helpers.Helpers;

import net.garvalor.norlalia.R;

public final class PrimaryButtonView extends b0_2 {

    private int size;

    public PrimaryButtonView(@NonNull final Context context, @Nullable final AttributeSet attrs) {
        super(context, attrs, 0);

        if (attrs != null) {
            final var typedArray = context.obtainStyledAttributes(
                    attrs,
                    ComponentStyleable.PrimaryButtonView,
                    0,
                    0
            );
            // size comes from attribute index 0, default 0, and onMeasure reads it again. Values 0
            // and 1 get 16sp text and anything else 14sp; with no attrs, size stays 0 and no text
            // size is set here.
            this.size = typedArray.getInt(0, 0);
            setTextSize((size == 0 || size == 1) ? 16 : 14);

            final var compoundDrawables = getCompoundDrawables();
            if (compoundDrawables.length != 0) {
                setCompoundDrawablePadding(Helpers.dp(4, this));
            }
            typedArray.recycle();
        }

        setPadding(
                Helpers.dp(16, this),
                0,
                Helpers.dp(16, this),
                0
        );

        setTypeface(Typeface.DEFAULT_BOLD);

        setGravity(Gravity.CENTER);

        setTextColor(ContextCompat.getColor(context, R.color.text_white));

        // Content and mask are both the primary_button drawable, so the mono00_alpha80 ripple is
        // clipped to the button's shape.
        setBackground(new RippleDrawable(
                ColorStateList.valueOf(
                        ContextCompat.getColor(context, R.color.mono00_alpha80)),
                ContextCompat.getDrawable(context, R.drawable.primary_button),
                ContextCompat.getDrawable(context, R.drawable.primary_button)
        ));
    }

    @Override
    public void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        final int height;
        // Height by size: 0 gives 56dp, 1 gives 48dp and anything else 32dp; for example, size 2
        // yields a 32dp-high button with 14sp text.
        if (this.size == 0) {
            height = Helpers.dp(56, this);
        } else if (this.size == 1) {
            height = Helpers.dp(48, this);
        } else {
            height = Helpers.dp(32, this);
        }
        setMeasuredDimension(widthMeasureSpec, height);

        // Passing the height as an EXACTLY spec makes the superclass measure to that height
        // whatever the parent asked for, while the width spec passes through unchanged.
        super.onMeasure(
                widthMeasureSpec,
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY)
        );
    }

    @Override
    public void setEnabled(final boolean enabled) {
        super.setEnabled(enabled);

        // isEnabled() is read after super, so the alpha follows the state actually stored.
        setAlpha(isEnabled() ? 1F : 0.5F);
    }
}
