/*
 * Draws an integer slider from minValue to maxValue and lets the user drag its round thumb to
 * change value. onDraw draws the track with a 32 px margin at each end and records the thumb's x
 * position in thumbRectLeft. onTouchEvent reads that field to decide whether a press lands on the
 * thumb, then turns the drag distance into steps and reports start, each change and stop to the
 * listener. Every change of value goes through setValue, which clamps it to the range and asks for
 * a redraw.
 */
package net.garvalor.norlalia.component;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import net.garvalor.norlalia.R;

import listener.SliderChangeListener;

public final class DPSlider extends View {
    public final Paint paint;
    /**
     * scaledDensity, used only to scale the label's text size.
     */
    public final float density;
    public int value;
    public int minValue;
    public int maxValue;
    /**
     * Press x and value at the start of a drag; each move computes the new value from these rather
     * than from the previous event.
     */
    public int dragStartX;
    public int dragStartValue;
    /**
     * Written by onDraw, so it stays 0 until the first draw and hit tests until then use x = 0.
     */
    public float thumbRectLeft;
    public SliderChangeListener listener;

    public DPSlider(Context context) {
        // Mask 6 has bit 2 set, so a null attribute set is passed on.
        this(context, null, 6);
    }

    public DPSlider(Context context, AttributeSet attrs) {
        // Mask 4 leaves bit 2 clear, so attrs is passed on.
        this(context, attrs, 4);
    }

    // Bit 2 of the mask marks the attribute set as defaulted.
    public DPSlider(Context context, AttributeSet attrs, int defaultsMask) {
        super(context, (defaultsMask & 2) != 0 ? null : attrs, 0);
        // Starts at value 1 within the range 1 to 10.
        this.value = 1;
        this.minValue = 1;
        this.maxValue = 10;
        this.paint = new Paint();
        this.density = getResources().getDisplayMetrics().scaledDensity;
    }

    public final SliderChangeListener getListener() {
        return this.listener;
    }

    public final int getMaxValue() {
        return this.maxValue;
    }

    public final int getMinValue() {
        return this.minValue;
    }

    public final float getThumbRectLeft() {
        return this.thumbRectLeft;
    }

    public final int getValue() {
        return this.value;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        canvas.getClass();
        float right = getWidth() - 32;
        // Pixels per step. With width 564 and range 1..10, a value of 4 puts the thumb at 3 × 55.6
        // + 32 ≈ 198.7.
        float rateX = (right - 32) / (this.maxValue - this.minValue);
        // Integer division before widening, so a height of 101 gives 50.
        float centerY = getHeight() / 2;
        // The track is 4 dp thick, using density and not scaledDensity.
        float strokeWidth = 4 * getResources().getDisplayMetrics().density;
        paint.setStrokeWidth(strokeWidth);
        paint.setColor(getContext().getColor(R.color.mono50));
        canvas.drawLine(32, centerY, right, centerY, paint);
        paint.setColor(getContext().getColor(R.color.mono80));
        canvas.drawLine(32, centerY, ((this.value - this.minValue) * rateX) + 32, centerY, paint);
        // Holds the thumb's centre x, which onTouchEvent tests against with the same radius of 32.
        this.thumbRectLeft = ((this.value - this.minValue) * rateX) + 32;
        canvas.drawCircle(this.thumbRectLeft, centerY, 32, paint);
        // 10 units of text, scaled by the user's font scale through scaledDensity.
        paint.setTextSize(this.density * 10);
        paint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setColor(getContext().getColor(R.color.mono00));
        // Adding 10 moves the baseline down, so the number sits roughly centred in the thumb.
        canvas.drawText(String.valueOf(this.value), this.thumbRectLeft, centerY + 10, paint);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        event.getClass();
        float x = event.getX();
        int action = event.getAction();
        // ACTION_DOWN records the drag anchor.
        if (action == MotionEvent.ACTION_DOWN) {
            // A drag only starts on the thumb.
            if (!(x <= this.thumbRectLeft + 32 && this.thumbRectLeft - 32 <= x)) {
                // Returning false for ACTION_DOWN means Android sends no later events of this
                // gesture to the view.
                return false;
            }
            this.dragStartValue = this.value;
            this.dragStartX = (int) x;
            if (this.listener != null) {
                this.listener.onStartTracking();
            }
        }
        // One step per (getWidth() - 64) / (maxValue - minValue) px of drag from the press point,
        // as onDraw places the thumb. For example, width 564 over 1..10 moves one step per about
        // 55.6 px. setValue then clamps the result.
        float stepX = (getWidth() - 64f) / (this.maxValue - this.minValue);
        // The cast truncates the whole sum toward zero. With a start value of 4 and a step of
        // 55.6, a drag of +30 px gives 4.54 → 4, but a drag of −30 px gives 3.46 → 3.
        setValue((int) ((x - this.dragStartX) / stepX + this.dragStartValue));
        if (this.listener != null) {
            this.listener.onValueChange(this.value);
        }
        // The anchor resets only after the final value has been applied.
        if (action == MotionEvent.ACTION_CANCEL || action == MotionEvent.ACTION_UP) {
            if (this.listener != null) {
                this.listener.onStopTracking(this.value);
            }
            // Clears the anchor so the next drag must start with a new ACTION_DOWN.
            this.dragStartX = 0;
            this.dragStartValue = 0;
        }
        invalidate();
        return true;
    }

    public final void setListener(SliderChangeListener listener) {
        this.listener = listener;
    }

    public final void setMaxValue(int maxValue) {
        // value is not clamped again here; a value outside the new range stays until the next
        // setValue.
        this.maxValue = maxValue;
        invalidate();
    }

    public final void setMinValue(int minValue) {
        // As with setMaxValue, the current value is left as it is.
        this.minValue = minValue;
        invalidate();
    }

    public final void setThumbRectLeft(float thumbRectLeft) {
        this.thumbRectLeft = thumbRectLeft;
    }

    public final void setValue(int newValue) {
        // For example, 12 over the range 1..10 becomes 10. The listener is not told; only touch
        // events notify it.
        if (newValue < this.minValue) {
            newValue = this.minValue;
        } else if (newValue > this.maxValue) {
            newValue = this.maxValue;
        }
        this.value = newValue;
        invalidate();
    }
}
