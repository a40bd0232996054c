/*
 * Image view that loads drawables against the current theme and turns off bitmap filtering on
 * every drawable it shows, so scaled images keep hard pixel edges instead of being smoothed.
 */
package net.garvalor.norlalia.common.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.res.ResourcesCompat;

import java.util.Objects;

public final class DotImageView extends AppCompatImageView {

    public DotImageView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, 0);
    }

    @Override
    public void setImageResource(int resId) {
        Drawable dr;
        try {
            // Resolves the resource with the context theme and routes it through setImageDrawable
            // so filtering is turned off; a null result makes requireNonNull throw, and this catch
            // does not handle that.
            dr = ResourcesCompat.getDrawable(getResources(), resId, getContext().getTheme());
            Objects.requireNonNull(dr);
            setImageDrawable(dr);
        } catch (Resources.NotFoundException e) {
            super.setImageResource(0);
        }
    }

    @Override
    public void setImageDrawable(@Nullable Drawable drawable) {
        // Keep pixels sharp when the drawable is scaled
        if (drawable != null) {
            drawable.setFilterBitmap(false);
        }
        super.setImageDrawable(drawable);
    }
}
