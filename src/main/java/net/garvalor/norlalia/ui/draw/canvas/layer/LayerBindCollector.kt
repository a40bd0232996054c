/*
 * Binds one layer row's views to the layer view model: each of six flows is collected in its own
 * coroutine on the given scope, and every emission rewrites one view in the holder's binding. The
 * collectors keep running until that scope is cancelled.
 */
package net.garvalor.norlalia.ui.draw.canvas.layer

import android.view.View
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import layer.LayerViewModel
import net.garvalor.norlalia.R

class LayerBindCollector(
    private val flows: LayerViewModel,
    private val holder: LayerViewHolder,
) {
    /**
     * Each flow gets a separate launch because collect suspends; collecting them one after another
     * in one coroutine would leave every flow after the first unread.
     */
    fun collect(scope: CoroutineScope) {
        scope.launch {
            // Transparency is turned into an opacity percent and truncated by toInt. For example,
            // 0.25 gives (1 - 0.25) * 100 = 75, so the text shows the opacity label plus " 75%"
            // and the progress is 75.
            flows.transparency.collect { transparency ->
                val transparencyProgress = ((1 - transparency) * 100).toInt()
                holder.binding.coordinatorLayout.text = holder.binding.coordinatorLayout.context.getString(R.string.opacity) + " $transparencyProgress%"
                holder.binding.toolContainer.progress = transparencyProgress
            }
        }

        scope.launch {
            flows.image.collect { image ->
                holder.binding.leftImageView.setImageBitmap(image)
            }
        }

        scope.launch {
            flows.isVisible.collect { isVisible ->
                holder.binding.toggleSwitchView.setImageResource(
                    if (isVisible) R.drawable.ic_layer_visible else R.drawable.ic_layer_invisible,
                )
            }
        }

        scope.launch {
            // When alpha lock is off, the view is GONE, so it also takes no space in the layout.
            flows.isAlphaLock.collect { isAlphaLock ->
                holder.binding.rootLayout.visibility = if (isAlphaLock) View.VISIBLE else View.GONE
            }
        }

        scope.launch {
            flows.isActive.collect { isActive ->
                holder.binding.activeBorderView.visibility = if (isActive) View.VISIBLE else View.GONE
            }
        }

        scope.launch {
            flows.isChecked.collect { isChecked ->
                holder.binding.titleTextView.isChecked = isChecked
            }
        }
    }
}
