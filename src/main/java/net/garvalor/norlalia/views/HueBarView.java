/*
 * Draws a horizontal hue spectrum: the width is split into 360 equal strips, and strip i is filled
 * with hue i degrees at full saturation and value over the view's full height.
 */
package net.garvalor.norlalia.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * The hue scale under the hue meter: 360 one-degree strips at full saturation and brightness.
 */
public class HueBarView extends View {
    private final Paint mPaint = new Paint();

    public HueBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onDraw(Canvas canvas) {
        // delta is a float, so strips keep fractional widths; at a 720-pixel width each strip
        // spans 2 pixels.
        final float delta = getWidth() / 360.0f;
        for (int i = 0; i < 360; i++) {
            mPaint.setColor(Color.HSVToColor(new float[]{i, 1f, 1f}));
            canvas.drawRect(i * delta, 0, (i + 1) * delta, getHeight(), mPaint);
        }
    }
}
