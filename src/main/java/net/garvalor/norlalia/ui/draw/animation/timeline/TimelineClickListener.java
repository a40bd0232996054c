/*
 * Forwards a click to a one-argument callback and picks the argument by kind: kind 0 passes the
 * animation cell view model itself, and any other kind passes the current layer value of a layer
 * view model.
 */
package net.garvalor.norlalia.ui.draw.animation.timeline;

import android.view.View;

import app.animation.viewmodel.AnimationCellViewModel;
import kotlin.jvm.functions.Function1;
import layer.LayerViewModel;

public final class TimelineClickListener implements View.OnClickListener {

    public final int kind;
    public final Function1 listener;
    public final Object viewModel;

    public TimelineClickListener(int kind, Object viewModel, Function1 listener) {

        this.kind = kind;
        this.listener = listener;
        this.viewModel = viewModel;
    }

    @Override
    public final void onClick(View view) {

        // viewModel must match kind: a cell view model with a nonzero kind, or a layer view model
        // with kind 0, fails the cast.
        switch(this.kind) {
            case 0: {
                // Item click on an animation cell
                AnimationCellViewModel cellViewModel = (AnimationCellViewModel) this.viewModel;
                this.listener.invoke(cellViewModel);
                return;
            }
            default: {
                // Visibility toggle of a layer
                LayerViewModel layerViewModel = (LayerViewModel) this.viewModel;
                this.listener.invoke(layerViewModel.layer.getValue());
                return;
            }
        }
    }
}
