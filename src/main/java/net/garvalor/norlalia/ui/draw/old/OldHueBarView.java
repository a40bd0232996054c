/*
 * Draws a horizontal hue strip and turns touches on it into a hue. onDraw paints 360 equal-width
 * slices, where slice i has hue i at the view's current saturation and value. onTouchEvent maps
 * the touch x back to a hue and reports the full triple to the callback. Neither setHSV nor a
 * touch calls invalidate, so the strip is repainted only when something else triggers a draw.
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

public class OldHueBarView extends View {
    public float hue = 0.0f;
    public float saturation = 100.0f;
    public float value = 100.0f;
    private static final float COLOR_SCALE = 1.0f;
    private OldHSVCallback callback = null;

    public OldHueBarView(Context context) {
        super(context);
    }

    public OldHueBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public OldHueBarView(Context context, AttributeSet attrs, int defStyleAttr) {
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
        // Width of one hue slice; a 720 px bar gives 2 px per degree.
        final float delta = width / 360.0f;
        final Paint paint = new Paint();
        float[] color = new float[3];
        // right starts at 0, so the first slice begins at the left edge, and each pass starts its
        // slice where the previous one ended.
        final RectF rect = new RectF(0.0f, 0.0f, 0.0f, height);
        for (int i = 0; i < 360; ++i) {
            color[0] = i * COLOR_SCALE;
            color[1] = saturation;
            color[2] = value;
            paint.setColor(Color.HSVToColor(color));
            rect.left = rect.right;
            rect.right += delta;
            canvas.drawRect(rect, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        final float delta = getWidth() / 360.0f;
        // hue = x / (width/360), so x=360 on a 720 px bar gives hue 180, clamped to 0..360.
        hue = Math.max(0f, Math.min(360f, event.getX() / delta));
        // The callback is optional, and each report gets a new array.
        if (callback != null) {
            callback.onChangeHSV(new float[]{hue, saturation, value});
        }
        return true;
    }
}
