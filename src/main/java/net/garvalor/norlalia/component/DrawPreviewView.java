/*
 * Lays out a preview panel and sizes its image to a drawing's proportions. previewSize, in dp, and
 * drawSize are set separately, and each setter calls applyConstraints. That method does nothing
 * until previewSize is non-zero and drawSize does not report isZero. Once both are set, it sizes
 * the frame as a square 16 dp larger than previewSize and makes the image span previewSize dp
 * along the drawing's longer side. The constructor shows the bitmap held by
 * SharedBitmaps.backgroundBitmap and attaches a touch listener to the container, and accessors
 * hand out the inflated background-colour view and layer container.
 */
package net.garvalor.norlalia.component;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import net.garvalor.norlalia.R;
import net.garvalor.norlalia.common.model.application.DPDrawSize;
import net.garvalor.norlalia.ui.draw.canvas.LayerContainerView;

import unnamed.BindingInflater;
import unnamed.ConstraintEditor;
import unnamed.PreviewTouchListener;
import unnamed.SharedBitmaps;
import unnamed.ViewDrawPreviewBinding;
import unnamed.ViewUnits;

public final class DrawPreviewView extends ConstraintLayout {

    public static final int stable = 0;

    public final ViewDrawPreviewBinding binding;
    public DPDrawSize drawSize;
    public int previewSize;
    public float scaleX;
    public float scaleY;
    public float offsetX;
    public float offsetY;

    public DrawPreviewView(Context context) {
        // Mask 6 has bit 2 set, so a null attribute set is used.
        this(context, null, 6);
    }

    public DrawPreviewView(Context context, AttributeSet attrs) {
        // Mask 4 leaves bit 2 clear, so attrs is kept.
        this(context, attrs, 4);
    }

    // Bit 2 of the mask marks the attribute set as defaulted.
    public DrawPreviewView(Context context, AttributeSet attrs, int defaultsMask) {
        super(context, (defaultsMask & 2) != 0 ? null : attrs, 0);
        // Inflates with attachment to this view, so the layout's children become children of it.
        ViewDrawPreviewBinding inflated = (ViewDrawPreviewBinding) BindingInflater.inflate(LayoutInflater.from(getContext()), R.layout.view_draw_preview, this, true);
        inflated.getClass();
        this.binding = inflated;
        // A zero size keeps applyConstraints returning early until setDrawSize supplies a real
        // one.
        this.drawSize = new DPDrawSize(0, 0);
        this.binding.previewImage.setImageBitmap((Bitmap) SharedBitmaps.backgroundBitmap.getValue());
        this.binding.previewContainer.setOnTouchListener(new PreviewTouchListener(this, 1));
    }

    public final void applyConstraints() {
        if (this.previewSize == 0 || this.drawSize.isZero()) {
            return;
        }
        ConstraintEditor constraints = new ConstraintEditor();
        // Starts from a copy of the container's current constraints, then overrides only the sizes
        // set below.
        constraints.copyFrom(this.binding.previewContainer);
        // The frame is 16 dp wider and taller than the image area, for example 136 dp for a
        // previewSize of 120.
        constraints.setWidth(this.binding.previewFrame.getId(), ViewUnits.dpToPx(this.previewSize + 16, this));
        constraints.setHeight(this.binding.previewFrame.getId(), ViewUnits.dpToPx(this.previewSize + 16, this));
        // The longer side of the drawing fills the preview size.
        if (this.drawSize.getWidth() > this.drawSize.getHeight()) {
            constraints.setWidth(this.binding.previewImage.getId(), ViewUnits.dpToPx(this.previewSize, this));
            // Multiplying before dividing keeps integer precision. If dpToPx gives 300, a 64 × 32
            // drawing becomes 300 × 150 px, and the division truncates any remainder.
            constraints.setHeight(this.binding.previewImage.getId(), (ViewUnits.dpToPx(this.previewSize, this) * this.drawSize.getHeight()) / this.drawSize.getWidth());
        } else {
            // Square drawings also land here, so equal sides both get the full preview size.
            constraints.setWidth(this.binding.previewImage.getId(), (ViewUnits.dpToPx(this.previewSize, this) * this.drawSize.getWidth()) / this.drawSize.getHeight());
            constraints.setHeight(this.binding.previewImage.getId(), ViewUnits.dpToPx(this.previewSize, this));
        }
        constraints.applyTo(this.binding.previewContainer);
    }

    public final View getBackgroundColorView() {
        View view = this.binding.backgroundColorView;
        view.getClass();
        return view;
    }

    public final DPDrawSize getDrawSize() {
        return this.drawSize;
    }

    public final LayerContainerView getLayerContainerView() {
        LayerContainerView view = this.binding.layerContainerView;
        view.getClass();
        return view;
    }

    public final int getPreviewSize() {
        return this.previewSize;
    }

    public final void setDrawSize(DPDrawSize drawSize) {
        drawSize.getClass();
        // Rejects null, then sizes the image for the new proportions at once.
        this.drawSize = drawSize;
        applyConstraints();
    }

    public final void setOnMenuClickListener(View.OnClickListener onClickListener) {
        onClickListener.getClass();
        this.binding.menuButton.setOnClickListener(onClickListener);
    }

    public final void setPreviewSize(int previewSize) {
        // A value of 0 makes applyConstraints leave the current layout as it is.
        this.previewSize = previewSize;
        applyConstraints();
    }
}
