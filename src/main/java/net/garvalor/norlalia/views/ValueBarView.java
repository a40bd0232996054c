/*
 * Paints a strip of 100 equal cells whose value runs from 0 to 0.99 at the current hue and
 * saturation, and sets value from a touch's horizontal position.
 */
package net.garvalor.norlalia.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import net.garvalor.norlalia.registerPalette.HSVCallback;

public class ValueBarView extends View {
    public float hue = 0;
    public float saturation = 0;
    public float value = 0;
    private HSVCallback callback = null;

    public ValueBarView (Context context) {
        super(context);
    }

    public ValueBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ValueBarView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void onDraw(Canvas canvas){
        int viewWidth = this.getWidth();
        int viewHeight = this.getHeight();

        float widthStep = (float) viewWidth / 100f;

        Paint paint = new Paint();
        // Starts zero-width at the left edge, so the first cell spans 0 to widthStep.
        RectF r = new RectF(0, 0, 0, viewHeight);

        for (int i = 0; i<100; i++){
            paint.setColor(Color.HSVToColor(new float[]{
                hue,
                saturation,
                (float)i / 100f
            }));
            // Each cell starts where the last one ended, so the cells tile the full width.
            r.left = r.right;
            r.right += widthStep;
            canvas.drawRect(r, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event){
        float widthStep = (float) getWidth() / 100f;
        // Equals x / width: x=150 on a 300-px view gives 0.5, and touches past either edge clamp
        // to 0 or 1.
        value = Math.max(0f, Math.min(1f, event.getX() / widthStep / 100));
        return true;
    }

}
