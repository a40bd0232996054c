/*
 * An ImageView that scales its drawable uniformly to fill the view's width and sets its own height
 * from the drawable's aspect ratio. onMeasure works out that height. onLayout and setImageDrawable
 * both set a scale-only image matrix anchored at the top-left, so ScaleType.MATRIX has to stay in
 * force. Bitmap filtering is turned off on each drawable it receives, so enlarged pixels keep hard
 * edges.
 */
package net.garvalor.norlalia.view;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import androidx.core.content.res.ResourcesCompat;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

/**
 * Imageの幅に対して自動的にHeightも調整する。
 */
public class DotAutoHeightScaleImageView extends ImageView {

    public DotAutoHeightScaleImageView(Context context) {
        super(context);
        this.setScaleType(ScaleType.MATRIX);
    }

    public DotAutoHeightScaleImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        this.setScaleType(ScaleType.MATRIX);
    }

    public DotAutoHeightScaleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.setScaleType(ScaleType.MATRIX);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Heightを高精度にフィットさせる。
        if (this.getDrawable() != null) {
            // Multiplying by 1.0F forces float division. For example, a 16x32 drawable gives a
            // ratio of 2.0, so a width spec size of 480 yields a measured height of 960.
            float bitmapSpecifyRatio = 1.0F * getDrawable().getIntrinsicHeight() / getDrawable().getIntrinsicWidth();
            this.setMeasuredDimension(View.MeasureSpec.getSize(widthMeasureSpec),
                    (int) (bitmapSpecifyRatio * View.MeasureSpec.getSize(widthMeasureSpec)));
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {

        if (this.getDrawable() != null) {
            Matrix matrix = this.getImageMatrix();
            // This maps the drawable's intrinsic width onto the laid-out width. A 16px-wide
            // drawable in a 480px view gets a scale of 30 on both axes around the origin.
            float scale = (float) this.getWidth() / (float) this.getDrawable().getIntrinsicWidth();
            matrix.setScale(scale, scale, 0, 0);
            this.setImageMatrix(matrix);
        }

        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        if (drawable == null) {
            super.setImageDrawable(null);
            return;
        }
        drawable.setFilterBitmap(false);
        super.setImageDrawable(drawable);

        // Before the first layout getWidth() is 0, so this scale is 0 until onLayout recomputes it
        // from the real width.
        Matrix matrix = this.getImageMatrix();
        float scale = (float) this.getWidth() / (float) drawable.getIntrinsicWidth();
        matrix.setScale(scale, scale, 0, 0);
        this.setImageMatrix(matrix);
    }

    @Override
    public void setImageResource(int resId) {
        this.setImageDrawable(ResourcesCompat.getDrawable(this.getResources(), resId, getContext().getTheme()));
    }
}
