/*
 * A horizontal slider that draws one bitmap at a position set by a fraction from 0 to 1. At 0 the
 * bitmap sits at the left edge, and at 1 its right edge meets the view's right edge. Touches,
 * increment and decrement change the fraction, clamp it and notify the optional listener, while
 * setPercentage only stores the value and redraws.
 */
package net.garvalor.norlalia.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import net.garvalor.norlalia.R;

public class MeterView extends View {

    private Bitmap mMeter;
    private float mPercentage;

    private OnMeterChangeListener mListener;

    public MeterView(Context context) {
        super(context);
        init();
    }

    public MeterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MeterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        mMeter = BitmapFactory.decodeResource(getResources(), R.drawable.meter);
    }

    public void setOnMeterChangeListener(OnMeterChangeListener onMeterChangeListener) {
        mListener = onMeterChangeListener;
    }

    public void setPercentage(float percentage) {
        // No clamping is done here, so a value outside 0 to 1 places the bitmap beyond its track.
        mPercentage = percentage;
        invalidate();
    }

    public void decrement() {
        // The step is fixed, and the result is clamped at 0.
        mPercentage -= 0.003921569F;
        if (mPercentage < 0) {
            mPercentage = 0;
        }
        // Notifies the listener and redraws. setPercentage only redraws.
        if (mListener != null) {
            mListener.onMeterChanged(mPercentage);
        }
        invalidate();
    }

    public void increment() {
        mPercentage += 0.003921569F;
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
        // The travel range is the view width minus the bitmap width. With 300 and 60 that is 240,
        // so 0.5 draws at x = 120.
        float panel_move_range_width = getWidth() - mMeter.getWidth();
        float x_pos = mPercentage * panel_move_range_width;

        canvas.drawBitmap(mMeter, x_pos, 0, null);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getX() < 0) {
            mPercentage = 0;
        } else if (event.getX() > (getWidth() - mMeter.getWidth())) {
            mPercentage = 1;
        } else {
            mPercentage = event.getX() / (getWidth() - mMeter.getWidth());
        }
        if (mListener != null) {
            mListener.onMeterChanged(mPercentage);
        }
        invalidate();
        // Returning true for every action keeps move events arriving, so dragging updates the
        // meter continuously.
        return true;
    }

    public interface OnMeterChangeListener {
        void onMeterChanged(float percentage);
    }
}
