/*
 * A horizontal slider that draws a knob bitmap along the view width, at a position set by a
 * fraction from 0 to 1. Touches, increment and decrement change the fraction and report it to the
 * listener. setPercentage changes it without reporting.
 */
package net.garvalor.norlalia.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import net.garvalor.norlalia.R;

public class MeterView extends View {
    private OnMeterChangeListener mListener;
    private Bitmap mMeter;
    /**
     * Knob position as a fraction of the track, where the track is the view width minus the knob
     * width.
     */
    private float mPercentage;

    public MeterView(Context context) {
        super(context);

        init();
    }

    public MeterView(Context context, AttributeSet attrs) {
        super(context, attrs);

        init();
    }

    public MeterView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        init();
    }

    private void init() {
        mMeter = BitmapFactory.decodeResource(getResources(), R.drawable.meter);
    }

    public void setOnMeterChangeListener(OnMeterChangeListener listener) {
        mListener = listener;
    }

    public void setPercentage(float percentage) {
        // Stored as given, without clamping or notifying the listener.
        mPercentage = percentage;
        invalidate();
    }

    public void decrement() {
        // One step is 1/255 of the range, clamped at 0. It notifies the listener and redraws.
        mPercentage = mPercentage - (1.0f / 255.0f);

        if (mPercentage < 0) {
            mPercentage = 0;
        }

        if (mListener != null) {
            mListener.onMeterChanged(mPercentage);
        }
        invalidate();
    }

    public void increment() {
        // Mirrors decrement: one 1/255 step up, capped at 1, then the listener is notified and the
        // view redraws.
        mPercentage += 1.0f / 255.0f;

        if (1 < mPercentage) {
            mPercentage = 1;
        }

        if (mListener != null) {
            mListener.onMeterChanged(mPercentage);
        }
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Example: a 300px view with a 40px knob leaves a 260px track, so 0.5 puts the knob's left
        // edge at 130px.
        canvas.drawBitmap(mMeter, (getWidth() - mMeter.getWidth()) * mPercentage, 0, null);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every touch action moves the knob, so both taps and drags work. An x past the track end
        // clamps to 1 and a negative x to 0. With the same 300px view and 40px knob, x = 65 gives
        // 0.25.
        if (event.getX() < 0) {
            mPercentage = 0;
        } else if (event.getX() > getWidth() - mMeter.getWidth()) {
            mPercentage = 1;
        } else {
            mPercentage = event.getX() / (getWidth() - mMeter.getWidth());
        }

        if (mListener != null) {
            mListener.onMeterChanged(mPercentage);
        }

        invalidate();
        return true;
    }

    public interface OnMeterChangeListener {
        void onMeterChanged(float percentage);
    }
}
