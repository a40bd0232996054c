package net.garvalor.norlalia.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * The brightness scale under the brightness meter: 100 strips from 0 to 0.99 brightness at the
 * hue and saturation given by setHSV.
 */
public class BrightnessBarView extends View {
    private final Paint mPaint = new Paint();
    private float[] mHsv = {0f, 1f, 1f};

    public BrightnessBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * hsv is {hue 0..360, saturation 0..1, value 0..1}; only hue and saturation are drawn.
     */
    public void setHSV(float[] hsv) {
        mHsv = hsv.clone();
    }

    @Override
    public void onDraw(Canvas canvas) {
        final float delta = getWidth() / 100.0f;
        for (int i = 0; i < 100; i++) {
            mPaint.setColor(Color.HSVToColor(new float[]{mHsv[0], mHsv[1], i / 100f}));
            canvas.drawRect(i * delta, 0, (i + 1) * delta, getHeight(), mPaint);
        }
    }
}
