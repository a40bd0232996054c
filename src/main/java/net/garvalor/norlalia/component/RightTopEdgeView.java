/*
 * Fills the upper-right triangle of its bounds, from top-left through top-right to bottom-right,
 * with the theme's primary color. This is drawn after the normal background drawing in super.draw.
 * The path is rebuilt from the current size on every draw, so it follows any resize.
 */
package net.garvalor.norlalia.component;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.res.ResourcesCompat;

import net.garvalor.norlalia.R;

public class RightTopEdgeView extends View {
    private Paint mPaint;

    public RightTopEdgeView(Context context) {
        this(context, null);
    }

    public RightTopEdgeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RightTopEdgeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPaint = new Paint();
        // The color is resolved once, at construction, against the context's theme.
        mPaint.setColor(ResourcesCompat.getColor(getResources(), R.color.primary, getContext().getTheme()));
        mPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        int w = getWidth();
        int h = getHeight();

        Path path = new Path();
        path.moveTo(0, 0); // 左上
        path.lineTo(w, 0); // 右上
        path.lineTo(w, h); // 右下
        path.close();

        canvas.drawPath(path, mPaint);
    }
}
