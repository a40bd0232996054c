/*
 * Forwards a click to a two-argument callback as an anchor view plus data, taking both from the
 * view holder chosen by kind. Kind 0 expects a frame view holder and a frame view model, and
 * passes the frame number view with the view model. Any other kind expects a layer view holder and
 * a layer view model, and passes the layer setting view with the layer's current value.
 */
package net.garvalor.norlalia.ui.draw.animation.timeline;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.animation.viewmodel.AnimationFrameViewModel;
import kotlin.jvm.functions.Function2;
import layer.LayerViewModel;
import net.garvalor.norlalia.ui.draw.animation.timeline.numberview.AnimationFrameNumberView;
import net.garvalor.norlalia.ui.draw.canvas.layer.LayerViewHolder;

public final class TimelineMenuClickListener implements View.OnClickListener {

    public final int kind;
    public final Function2 listener;
    public final RecyclerView.ViewHolder holder;
    public final Object viewModel;

    /**
     * The parameters come in a different order than the fields: listener, holder, viewModel, then
     * kind.
     */
    public TimelineMenuClickListener(Function2 listener, RecyclerView.ViewHolder holder, Object viewModel, int kind) {

        this.kind = kind;
        this.listener = listener;
        this.holder = holder;
        this.viewModel = viewModel;
    }

    @Override
    public final void onClick(View view) {

        // Both holder and viewModel must match kind, or a cast fails.
        switch(this.kind) {
            case 0: {
                // Click on a frame number, anchored to the frame number view
                AnimationFrameViewHolder frameHolder = (AnimationFrameViewHolder) this.holder;
                AnimationFrameViewModel frameViewModel = (AnimationFrameViewModel) this.viewModel;
                AnimationFrameNumberView frameNumberView = frameHolder.binding.frameNumberView;
                this.listener.invoke(frameNumberView, frameViewModel);
                return;
            }
            default: {
                // Layer menu click, anchored to the layer setting view
                LayerViewHolder layerHolder = (LayerViewHolder) this.holder;
                LayerViewModel layerViewModel = (LayerViewModel) this.viewModel;
                ImageView layerSettingView = layerHolder.binding.layerSettingView;
                this.listener.invoke(layerSettingView, layerViewModel.layer.getValue());
                return;
            }
        }
    }
}
