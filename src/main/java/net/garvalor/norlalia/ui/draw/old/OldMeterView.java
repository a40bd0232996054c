/*
 * A horizontal meter that draws a knob bitmap at a position set by a fraction from 0 to 1. Touch
 * drags and single-step increment or decrement change that fraction and report it to a listener.
 * The knob travels across the view width minus the bitmap width, so at 0 its left edge is at x 0,
 * and at 1 its right edge meets the view's right edge. setPercentage redraws but does not notify
 * the listener.
 */
package net.garvalor.norlalia.ui.draw.old;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import net.garvalor.norlalia.R;

public class OldMeterView extends View {
    private Bitmap mMeter;
    /**
     * Knob position as a fraction of the travel, from 0 to 1, starting at 0.
     */
    private float mPercentage;

    private OnMeterChangeListener mListener;

    public interface OnMeterChangeListener {
        void onMeterChanged(float percentage);
    }

    /**
     * Called by every constructor; onDraw and onTouchEvent both read the bitmap's width, so it has
     * to be decoded before either runs.
     */
    private void init() {
        mMeter = BitmapFactory.decodeResource(getResources(), R.drawable.meter);
    }

    public void setOnMeterChangeListener(OnMeterChangeListener listener) {
        mListener = listener;
    }

    public void setPercentage(float percentage) {
        mPercentage = percentage;
        invalidate();
    }

    public void decrement() {
        // Steps down by 1/255, so 255 steps cover the whole range, and clamps at 0. For example,
        // 0.002 minus about 0.0039 would go below 0, so the fraction becomes 0.
        mPercentage = 0 <= mPercentage - 1.0f / 255.0f ? mPercentage - 1.0f / 255.0f : 0;
        if (mListener != null) {
            mListener.onMeterChanged(mPercentage);
        }
        invalidate();
    }

    public void increment() {
        // Steps up by 1/255 and clamps at 1.
        mPercentage = 1.0f >= mPercentage + 1.0f / 255.0f ? mPercentage + 1.0f / 255.0f : 1.0f;
        if (mListener != null) {
            mListener.onMeterChanged(mPercentage);
        }
        invalidate();
    }

    public OldMeterView(Context context) {
        super(context);
        init();
    }

    public OldMeterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public OldMeterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Example: with a 300 px view, a 40 px knob and a fraction of 0.5, the knob's left edge is
        // drawn at x 130.
        final float xPosition = (getWidth() - mMeter.getWidth()) * mPercentage;
        canvas.drawBitmap(mMeter, xPosition, 0, null);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The touch x is taken as the knob's left edge and clamped to the travel. With a 300 px
        // view and a 40 px knob, x 130 gives 0.5 and x 280 gives 1.
        if (event.getX() < 0) {
            mPercentage = 0;
        } else if (event.getX() > (getWidth() - mMeter.getWidth())) {
            mPercentage = 1.0f;
        } else {
            mPercentage = event.getX() / (getWidth() - mMeter.getWidth());
        }
        if (mListener != null) {
            mListener.onMeterChanged(mPercentage);
        }
        invalidate(); // これ呼ばないと描画更新されない
        return true; // これtrueにしとかないとイベント取れない
    }
}
