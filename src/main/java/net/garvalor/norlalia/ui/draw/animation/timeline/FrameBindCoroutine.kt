/*
 * Keeps one timeline frame row in step with its frame view model through three coroutines launched
 * in the caller's scope: frame number, duration text and the nested cell list. Each collect runs
 * until that scope is cancelled, so the scope sets how long the binding lasts.
 */
package net.garvalor.norlalia.ui.draw.animation.timeline

import androidx.core.content.ContextCompat
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import net.garvalor.norlalia.R
import support.formatFloatFloor
import app.animation.viewmodel.AnimationFrameViewModel

/** フレーム行の番号・秒数・セル一覧を購読して表示を更新する。 */
internal fun bindFrameCoroutines(
    scope: CoroutineScope,
    frameState: AnimationFrameViewModel,
    holder: AnimationFrameViewHolder,
) {
    scope.launch {
        frameState.frameIndex.collect {
            // The index is zero-based and the label one-based, so index 0 shows 1.
            holder.binding.frameNumberView.setNumber(it + 1)
        }
    }


    scope.launch {
        // combine emits again when either flow changes, so the colour follows the override flag
        // even while the seconds stay the same.
        frameState.frameSeconds.combine(frameState.isOverrideFrameSeconds) { seconds, isOverride ->
            Pair(seconds, isOverride)
        }.collect { (seconds, isOverride) ->
            val pair = holder.binding
            val context = pair.root.context
            // An overridden duration is drawn in the error colour, any other in the secondary text
            // colour.
            val textColor =
                ContextCompat.getColor(
                    context,
                    if (isOverride) R.color.text_error else R.color.text_secondary
                )
            with(pair.frameNumberView.binding.secondsText) {
                text = formatFloatFloor(seconds, 2)
                setTextColor(textColor)
            }
        }
    }

    scope.launch {
        frameState.cellViewModels.collect {
            val cells = it.toList()
            (holder.binding.recyclerView.adapter as AnimationTimelineAdapter).submitList(cells)
        }
    }


}
