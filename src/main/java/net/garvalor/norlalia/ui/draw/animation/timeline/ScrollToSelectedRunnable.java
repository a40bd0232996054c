/*
 * When run, goes through a list of frame view models and, for each frame with at least one
 * selected cell, passes that frame's index to h0 on the owner fragment's option list. Nothing
 * happens when shouldScroll is false. Otherwise item decorations are invalidated first, and each
 * matching frame gets its own call, in list order.
 */
package net.garvalor.norlalia.ui.draw.animation.timeline;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import app.animation.viewmodel.AnimationCellViewModel;
import app.animation.viewmodel.AnimationFrameViewModel;
import app.databinding3.AnimationLayerOptionsBinding;
import ei.Intrinsics;

public final class ScrollToSelectedRunnable implements Runnable {

    public final boolean shouldScroll;
    public final AnimationTimelineFragment owner;
    public final List frameViewModels;

    public ScrollToSelectedRunnable(boolean shouldScroll, AnimationTimelineFragment owner, List frameViewModels) {

        this.shouldScroll = shouldScroll;
        this.owner = owner;
        this.frameViewModels = frameViewModels;
    }

    @Override
    public final void run() {
        if (this.shouldScroll) {
            AnimationLayerOptionsBinding binding = this.owner.getBinding();
            Intrinsics.checkNotNull(binding);
            RecyclerView recyclerView = binding.optionList;
            // Invalidated before the loop, so decorations are redrawn even when no frame has a
            // selected cell.
            recyclerView.invalidateItemDecorations();
            // Scroll to each frame that contains a selected cell
            for (AnimationFrameViewModel frameViewModel : (List<AnimationFrameViewModel>) this.frameViewModels) {
                Iterable cellViewModels = frameViewModel.getCellViewModels().getValue();
                boolean hasSelectedCell = false;
                // An empty Collection is skipped without iterating, while a non-Collection
                // Iterable is always iterated. For cells [false, true] the loop stops at the
                // second cell with hasSelectedCell true.
                if (!(cellViewModels instanceof Collection) || !((Collection) cellViewModels).isEmpty()) {
                    Iterator iterator = cellViewModels.iterator();
                    while (iterator.hasNext()) {
                        if (((AnimationCellViewModel) iterator.next()).isSelected.getValue().booleanValue()) {
                            hasSelectedCell = true;
                            break;
                        }
                    }
                }
                if (hasSelectedCell) {
                    // The binding is read again for each matching frame instead of reusing the one
                    // fetched above.
                    AnimationLayerOptionsBinding currentBinding = this.owner.getBinding();
                    Intrinsics.checkNotNull(currentBinding);
                    int frameIndex = ((Number) frameViewModel.getFrameIndex().getValue()).intValue();
                    currentBinding.optionList.h0(frameIndex);
                }
            }
        }
    }
}
