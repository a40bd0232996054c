/*
 * Shows a drawable as a square, scaled to the view width through the image matrix, with bitmap
 * filtering off so enlarged pixel art stays sharp. The scale is set when a drawable arrives and
 * again on each layout, since the width may still be zero on the first call.
 */
package net.garvalor.norlalia.views;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import androidx.core.content.res.ResourcesCompat;
import android.util.AttributeSet;
import android.widget.ImageView;

public class DotSquareImageView extends ImageView {
    public DotSquareImageView(Context context) {
        super(context);
        setScaleType(ScaleType.MATRIX);
    }

    public DotSquareImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        setScaleType(ScaleType.MATRIX);
    }

    public DotSquareImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setScaleType(ScaleType.MATRIX);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width spec is passed as the height spec too, so the view comes out square.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {

        if (getDrawable() != null) {
            Matrix mat = getImageMatrix();
            // Scales the drawable so its intrinsic width fills the view width, anchored at the
            // top-left. For example, a 16px image in a 320px view is scaled 20 times.
            float scale = (float) getWidth() / (float) getDrawable().getIntrinsicWidth();
            mat.setScale(scale, scale, 0, 0);
            setImageMatrix(mat);
        }

        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    public void setImageDrawable(Drawable drawable) {

        // With filtering off, scaled-up pixels keep hard edges instead of being blurred.
        if (drawable != null)
            drawable.setFilterBitmap(false);

        super.setImageDrawable(drawable);
        if (drawable != null) {
            Matrix mat = getImageMatrix();
            float scale = (float) getWidth() / (float) drawable.getIntrinsicWidth();
            mat.setScale(scale, scale, 0, 0);
            setImageMatrix(mat);
        }
    }

    @Override
    public void setImageResource(int resId) {
        // Goes through setImageDrawable, so resource images also get filtering turned off and the
        // matrix scale.
        setImageDrawable(ResourcesCompat.getDrawable(getResources(),
                resId, getContext().getTheme()));
    }

}
