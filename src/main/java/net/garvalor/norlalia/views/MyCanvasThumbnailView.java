/*
 * A thumbnail tile that inflates its own layout when constructed. setCanvas shows a canvas model
 * as a square pixel image with its title and keeps the canvas id for getCanvasId.
 */
package net.garvalor.norlalia.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.ButterKnife;

import net.garvalor.norlalia.R;
import net.garvalor.norlalia.component.DotImageView;
import net.garvalor.norlalia.models.Canvas;
import net.garvalor.norlalia.utils.Utils;

public class MyCanvasThumbnailView extends FrameLayout {

    @InjectView(value = R.id.canvas_imave_view)
    DotImageView mCanvasImageView;

    @InjectView(R.id.canvas_title_text_view)
    TextView mCanvasTitleTextView;

    /**
     * Zero until setCanvas runs.
     */
    private long mCanvasId;

    public MyCanvasThumbnailView(Context context) {
        super(context);
        init();
    }

    public MyCanvasThumbnailView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        // Inflates the layout into this view, then fills the @InjectView fields.
        View view = inflate(getContext(), R.layout.view_my_canvas_thumbnail, this);
        ButterKnife.inject(this, view);
    }

    public void setCanvas(Canvas canvas, int sizePixes) {

        // Decodes the stored pixel string into a grid using the canvas size, then turns it into a
        // bitmap at scale 1. The layout params set on the image view make it sizePixes wide and
        // high.
        int[][] pixelData = Utils.stringToPixelData(canvas.pixelData, canvas.size);

        // The tile is made visible here, so one hidden earlier shows again once it is given a
        // canvas.
        setVisibility(View.VISIBLE);
        mCanvasImageView.setImageBitmap(Utils.pixelDataToResizedBitmap(pixelData, 1));
        mCanvasImageView.setLayoutParams(new LinearLayout.LayoutParams(sizePixes, sizePixes));
        mCanvasTitleTextView.setText(canvas.title);
        mCanvasId = canvas.getId();
    }

    public long getCanvasId() {
        return mCanvasId;
    }
}
