package net.garvalor.norlalia.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A scale under one of the colour meters: 100 strips from 0 to 0.99 of one HSV channel (1
 * saturation, 2 brightness) at the other channels given by setHSV.
 */
public abstract class HsvScaleView extends View {
    private final Paint mPaint = new Paint();
    private final int mChannel;
    private float[] mHsv = {0f, 1f, 1f};

    protected HsvScaleView(Context context, AttributeSet attrs, int channel) {
        super(context, attrs);
        mChannel = channel;
    }

    /**
     * hsv is {hue 0..360, saturation 0..1, value 0..1}; the scale's own channel is not drawn.
     */
    public void setHSV(float[] hsv) {
        mHsv = hsv.clone();
    }

    @Override
    public void onDraw(Canvas canvas) {
        final float delta = getWidth() / 100.0f;
        final float[] strip = mHsv.clone();
        for (int i = 0; i < 100; i++) {
            strip[mChannel] = i / 100f;
            mPaint.setColor(Color.HSVToColor(strip));
            canvas.drawRect(i * delta, 0, (i + 1) * delta, getHeight(), mPaint);
        }
    }
}
