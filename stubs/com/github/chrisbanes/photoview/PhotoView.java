package com.github.chrisbanes.photoview;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Stand-in for PhotoView 2.x (com.github.chrisbanes:PhotoView), which no registry here serves.
 * Only what the viewer screen uses: an ImageView that shows its image fitted to the view, zooms
 * with a pinch (1x to 3x around the fingers) and passes taps to its click listener.
 */
public class PhotoView extends AppCompatImageView {
    private static final float MAX_SCALE = 3f;
    private final Matrix zoom = new Matrix();
    private float scale = 1f;
    private final ScaleGestureDetector detector;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
        detector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector d) {
                float next = Math.max(1f, Math.min(MAX_SCALE, scale * d.getScaleFactor()));
                zoom.postScale(next / scale, next / scale, d.getFocusX(), d.getFocusY());
                scale = next;
                if (scale == 1f) zoom.reset();
                setImageMatrix(fitted());
                return true;
            }
        });
    }

    /** The FIT_CENTER matrix of the current drawable, then the pinch zoom on top. */
    private Matrix fitted() {
        setScaleType(ScaleType.MATRIX);
        Matrix m = new Matrix();
        if (getDrawable() != null && getDrawable().getIntrinsicWidth() > 0 && getDrawable().getIntrinsicHeight() > 0) {
            android.graphics.RectF src = new android.graphics.RectF(0, 0, getDrawable().getIntrinsicWidth(), getDrawable().getIntrinsicHeight());
            android.graphics.RectF dst = new android.graphics.RectF(0, 0, getWidth(), getHeight());
            m.setRectToRect(src, dst, Matrix.ScaleToFit.CENTER);
        }
        m.postConcat(zoom);
        return m;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        detector.onTouchEvent(event);
        if (detector.isInProgress() || event.getPointerCount() > 1) return true;
        return super.onTouchEvent(event);
    }
}
