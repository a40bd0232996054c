/*
 * Shows a drawable at the view's full width, with the height derived from the drawable's aspect
 * ratio and the image scaled by a uniform top-left-anchored matrix. onMeasure fixes the height
 * from the width, and onLayout and setImageDrawable both rebuild the matrix scale from the current
 * width. setImageResource goes through setImageDrawable, so bitmap filtering is switched off for
 * images loaded either way and scaled pixel art keeps hard edges.
 */
package net.garvalor.norlalia.component;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;

public class DotAutoHeightScaleImageView extends ImageView {

    public DotAutoHeightScaleImageView(Context context) {
        super(context);
        // MATRIX scale type is what makes the matrices set in onLayout and setImageDrawable take
        // effect.
        setScaleType(ScaleType.MATRIX);
    }

    public DotAutoHeightScaleImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        setScaleType(ScaleType.MATRIX);
    }

    public DotAutoHeightScaleImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setScaleType(ScaleType.MATRIX);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        Drawable drawable = getDrawable();
        if (drawable != null) {
            // The ratio k is height over width, e.g. a 16x8 drawable gives k = 0.5, so a 400 px
            // width spec yields a measured height of 200.
            float k = (float) drawable.getIntrinsicHeight() * 1f / (float) drawable.getIntrinsicWidth();
            setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), (int) ((MeasureSpec.getSize(widthMeasureSpec) * k)));
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        if (getDrawable() != null) {
            Matrix matrix = getImageMatrix();
            //noinspection NumericCastThatLosesPrecision
            float s = (float) getWidth() / getDrawable().getIntrinsicWidth();
            matrix.setScale(s, s, 0f, 0f);
            setImageMatrix(matrix);
        }
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    public void setImageDrawable(@Nullable Drawable drawable) {
        if (drawable == null) {
            super.setImageDrawable(null);
            return;
        }
        // Without filtering, enlarged pixels stay sharp squares instead of being blurred.
        drawable.setFilterBitmap(false);
        super.setImageDrawable(drawable);
        Matrix matrix = getImageMatrix();
        //noinspection NumericCastThatLosesPrecision
        float s = (float) getWidth() / drawable.getIntrinsicWidth();
        matrix.setScale(s, s, 0f, 0f);
        setImageMatrix(matrix);
    }

    @Override
    public void setImageResource(int resId) {
        // Loading with the current theme and routing through setImageDrawable applies the same
        // filtering and matrix as a directly set drawable.
        setImageDrawable(ResourcesCompat.getDrawable(getResources(), resId, getContext().getTheme()));
    }
}
