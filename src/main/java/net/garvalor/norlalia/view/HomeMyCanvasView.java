/*
 * A frame that inflates a data-bound layout into itself and fills it from one Canvas model. It
 * shows a bitmap built from the model's pixel string at scale 1.0, the title, the palette and an
 * "N x N" size label. It then makes itself visible and keeps the model's id for callers to read
 * back.
 */
package net.garvalor.norlalia.view;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import net.garvalor.norlalia.R;
import net.garvalor.norlalia.databinding.ViewHomeMyCanvasBinding;
import net.garvalor.norlalia.model.Canvas;
import net.garvalor.norlalia.util.Utils;

public class HomeMyCanvasView extends FrameLayout {

    private ViewHomeMyCanvasBinding binding;

    private long canvasId;

    public HomeMyCanvasView(Context context) {
        super(context);
        init();
    }

    public HomeMyCanvasView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.view_home_my_canvas, this, true);
    }

    public void setCanvas(Canvas canvas) {
        final int[][] pixelData = Utils.stringToPixelData(canvas.pixelData, canvas.size);
        setVisibility(View.VISIBLE);
        binding.canvasImaveView.setImageBitmap(Utils.pixelDataToResizedBitmap(pixelData, 1.0F));
        binding.canvasTitleTextView.setText(canvas.title);
        binding.colorPaletteView.setColors(Utils.stringToColors(canvas.colors));
        binding.sizeTextView.setText(canvas.size + " x " + canvas.size);
        // _id must be non-null here, since intValue is called on it.
        canvasId = canvas._id.intValue();
    }

    public long getCanvasId() {
        return canvasId;
    }
}
