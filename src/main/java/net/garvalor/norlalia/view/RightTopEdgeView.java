/*
 * Fills the triangular half of the view above the diagonal from its top-left to its bottom-right
 * corner with the primary color resolved against the current theme. The paint is set up once in
 * the constructor and reused on every draw.
 */
package net.garvalor.norlalia.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.support.v4.content.res.ResourcesCompat;
import android.util.AttributeSet;
import android.view.View;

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
        mPaint.setColor(ResourcesCompat.getColor(getResources(), R.color.primary, getContext().getTheme()));
        mPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void draw(Canvas canvas) {
        // Called first so the triangle lands on top of the background and anything the base class
        // draws.
        super.draw(canvas);

        int width = this.getWidth();
        int height = this.getHeight();

        Path path = new Path();
        path.moveTo(0, 0);
        path.lineTo(width, 0);
        path.lineTo(width, height);
        path.close();

        canvas.drawPath(path, mPaint);
    }
}
