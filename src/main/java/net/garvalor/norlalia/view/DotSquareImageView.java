/*
 * An ImageView kept square by measuring its height against the same spec as its width. Its
 * drawable is scaled uniformly by a top-left-anchored matrix so the drawable's width fills the
 * view. onLayout and setImageDrawable both recompute that matrix, so ScaleType.MATRIX has to stay
 * set. Filtering is turned off on each drawable so enlarged pixels stay sharp.
 */
package net.garvalor.norlalia.view;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.support.v4.content.res.ResourcesCompat;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 正方形Imageの幅に合わせるImageView
 */
public class DotSquareImageView extends ImageView {

    public DotSquareImageView(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
        this.setScaleType(ScaleType.MATRIX);
    }

    public DotSquareImageView(final Context context) {
        super(context);
        this.setScaleType(ScaleType.MATRIX);
    }

    public DotSquareImageView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        this.setScaleType(ScaleType.MATRIX);
    }

    @Override
    protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        // Passing widthMeasureSpec for both dimensions gives the height the same constraint as the
        // width. For example, an exact 300px width also makes the height spec exactly 300px.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }

    @Override
    protected void onLayout(final boolean changed, final int left, final int top, final int right, final int bottom) {

        if (this.getDrawable() != null) {
            final Matrix matrix = this.getImageMatrix();
            final float scale = (float) this.getWidth() / (float) this.getDrawable().getIntrinsicWidth();
            matrix.setScale(scale, scale, 0, 0);
            this.setImageMatrix(matrix);
        }

        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    public void setImageDrawable(final Drawable drawable) {
        if (drawable == null) {
            super.setImageDrawable(null);
            return;
        }
        drawable.setFilterBitmap(false);
        super.setImageDrawable(drawable);

        final Matrix matrix = this.getImageMatrix();
        // Before the first layout getWidth() is 0, so this scale stays 0 until onLayout applies
        // the real width.
        final float scale = (float) this.getWidth() / (float) drawable.getIntrinsicWidth();
        matrix.setScale(scale, scale, 0, 0);
        this.setImageMatrix(matrix);
    }

    @Override
    public void setImageResource(int resId) {
        this.setImageDrawable(ResourcesCompat.getDrawable(this.getResources(), resId, getContext().getTheme()));
    }
}
