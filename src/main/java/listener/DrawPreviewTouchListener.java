/*
 * Lets the user drag a floating preview around its area. A press records where the finger sits
 * relative to the preview's saved offset, and each move turns the finger position into start and
 * top margins clamped to the area. Release stores the new offset for the next drag.
 */
package listener;

import android.view.MotionEvent;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintSet;

import app.databinding3.LayerContainerBinding;

import net.garvalor.norlalia.component.DrawPreviewView;

public final class DrawPreviewTouchListener implements View.OnTouchListener {
    public final DrawPreviewView previewView;

    public DrawPreviewTouchListener(DrawPreviewView drawPreviewView) {
        this.previewView = drawPreviewView;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        DrawPreviewView previewView = this.previewView;
        int action = motionEvent.getAction();
        // The anchor is the raw finger position minus the current offset, so any later position
        // minus the anchor gives the preview's new offset.
        if (action == MotionEvent.ACTION_DOWN) {
            previewView.anchorX = motionEvent.getRawX() - previewView.offsetX;
            previewView.anchorY = motionEvent.getRawY() - previewView.offsetY;
            return true;
        }
        if (action == MotionEvent.ACTION_UP) {
            previewView.offsetX = motionEvent.getRawX() - previewView.anchorX;
            previewView.offsetY = motionEvent.getRawY() - previewView.anchorY;
            return true;
        }
        if (action == MotionEvent.ACTION_MOVE) {
            ConstraintSet constraintSet = new ConstraintSet();
            LayerContainerBinding binding = previewView.binding;
            constraintSet.clone(binding.constraintLayout);
            View preview = binding.floatingPreview;
            View area = binding.previewArea;
            // keep the preview inside its area while dragging
            float x = motionEvent.getRawX() - previewView.anchorX;
            // A positive x is capped so the preview's right edge stays inside the area, and a
            // negative x becomes 0; with an area 1000 wide and a preview 200 wide, x = 900 gives a
            // margin of 800 and x = -30 gives 0.
            constraintSet.setMargin(preview.getId(), ConstraintSet.START, (int) (x > 0.0F ? Float.min(x, area.getWidth() - preview.getWidth()) : Float.max(x, 0.0F)));
            float y = motionEvent.getRawY() - previewView.anchorY;
            constraintSet.setMargin(preview.getId(), ConstraintSet.TOP, (int) (y > 0.0F ? Float.min(y, area.getHeight() - preview.getHeight()) : Float.max(y, 0.0F)));
            constraintSet.applyTo(binding.constraintLayout);
            return true;
        }
        // Other actions, such as cancel, are not consumed.
        return false;
    }
}
