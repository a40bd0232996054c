/*
 * Drag-to-reorder callback for the layer list. onMove records where a drag started and where it
 * now points, moving rows only on screen. When the drag ends, onSelectedChanged turns both
 * positions into layer indices and asks the presenter for a single move.
 */
package net.garvalor.norlalia.ui.draw.canvas.layer

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

/** D&Dドラッグ並び替え */
class LayerItemTouchCallback(val fragment: CanvasLayersFragment) : ItemTouchHelper.Callback() {
    // Rows are dragged up and down; there is no swipe.
    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int =
        makeMovementFlags(ItemTouchHelper.UP or ItemTouchHelper.DOWN, 0)

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder,
    ): Boolean {
        val fromPosition = viewHolder.adapterPosition
        // -1 は未設定
        if (fragment.pendingPosition == -1) {
            // Only the first onMove of a drag sets the origin, so a multi-step drag keeps its
            // start while the target updates.
            fragment.pendingPosition = fromPosition
        }
        fragment.pendingTargetPosition = target.adapterPosition
        // Only the adapter hears about the move here; the layers change when the drag ends.
        fragment.binding!!.recyclerView.adapter?.notifyItemMoved(fromPosition, fragment.pendingTargetPosition)
        return true
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
    }

    override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
        super.onSelectedChanged(viewHolder, actionState)
        when (actionState) {
            ItemTouchHelper.ACTION_STATE_IDLE -> {
                if (fragment.pendingPosition >= 0 && fragment.pendingTargetPosition >= 0) {
                    // Rows show layers in reverse order, so with three layers row 0 maps to the
                    // last entry of layers.
                    val layers = fragment.viewModel.layers.value?.reversed() ?: return
                    val fromId = layers[fragment.pendingPosition].layerIndex.value
                    val toId = layers[fragment.pendingTargetPosition].layerIndex.value
                    fragment.presenter.onMoveLayer(fromId, toId)
                }
                // Both are reset on every idle, so the next drag starts fresh.
                fragment.pendingPosition = -1
                fragment.pendingTargetPosition = -1
            }
        }
    }
}
