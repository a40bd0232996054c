/*
 * Draws a saturation strip for the current hue and value and turns touches on it into a
 * saturation. onDraw paints 100 equal slices whose saturation runs from 0 to 0.99 from left to
 * right. onTouchEvent maps the touch x to a saturation from 0 to 1 and passes the full triple to
 * the callback. Because value starts at 0, every slice draws black until setHSV supplies a value,
 * and neither setHSV nor a touch triggers a redraw.
 */
package net.garvalor.norlalia.ui.draw.old;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class OldSaturationBarView extends View {
    public float hue = 0.0f;
    public float saturation = 0.0f;
    public float value = 0.0f;
    private static final float COLOR_SCALE = 1.0f;
    private OldHSVCallback callback = null;

    public OldSaturationBarView(Context context) {
        super(context);
    }

    public OldSaturationBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public OldSaturationBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setHSV(float[] hsv) {
        hue = hsv[0];
        saturation = hsv[1];
        value = hsv[2];
    }

    public void setHSVCallback(OldHSVCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onDraw(Canvas canvas) {
        final int width = getWidth();
        final int height = getHeight();
        // Width of one slice; a 500 px bar gives 5 px slices.
        final float delta = width / 100.0f;
        final Paint paint = new Paint();
        float[] color = new float[3];
        final RectF rect = new RectF(0.0f, 0.0f, 0.0f, height);
        for (int i = 0; i < 100; ++i) {
            color[0] = hue;
            // Slice i gets saturation i/100, so the last slice is 0.99 rather than 1.
            color[1] = (i * COLOR_SCALE) / 100;
            color[2] = value;
            paint.setColor(Color.HSVToColor(color));
            // Each slice starts where the previous one ended, beginning at x 0.
            rect.left = rect.right;
            rect.right += delta;
            canvas.drawRect(rect, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        final float delta = getWidth() / 100.0f;
        // Works out to x / width, so x=250 on a 500 px bar gives 0.5, clamped to 0..1.
        saturation = Math.max(0f, Math.min(1f, (event.getX() / delta) / 100));
        // The callback is optional, and each report gets a new array.
        if (callback != null) {
            callback.onChangeHSV(new float[]{hue, saturation, value});
        }
        return true;
    }
}
