/*
 * Builds a suspend block that binds one animation frame's view model to its view holder once it is
 * run in a coroutine scope. It launches five collectors that run side by side: background color,
 * selection border, layer bitmaps with container sizing, and per-layer visibility and per-layer
 * transparency. The bitmap collector also pushes each layer's current visibility and transparency
 * by position right after setting new images, so fresh images pick up existing layer state without
 * waiting for the dedicated collectors.
 */
package net.garvalor.norlalia.ui.draw.animation.timeline.simple

import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import app.color.DrawArea
import app.color.Point2
import app.ui.dpToPxInt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.launch
import net.garvalor.norlalia.R
import net.garvalor.norlalia.common.model.application.DPDrawSize
import net.garvalor.norlalia.viewcommon.view.setBorder

/**
 * Nothing runs until the returned lambda is invoked on a CoroutineScope; that scope owns every
 * collector, and cancelling it stops all of them.
 */
fun AnimationSimpleFrameBindCoroutine(
    viewModel: AnimationSimpleFrameViewModel,
    holder: AnimationSimpleFrameViewHolder
): suspend CoroutineScope.() -> Unit = {
    launch {
        viewModel.backgroundColor.collect { color ->
            holder.binding.layerContainerView.setBackgroundColor(color)
        }
    }

    launch {
        // flatMapLatest drops the previous layers' combine whenever the layer list itself changes,
        // so only the current layers decide the highlight.
        viewModel.frame.layers
            .flatMapLatest { layers ->
                // The frame is highlighted while any of its layers is selected
                combine(layers.map { it.isSelected }) { selectedStates -> selectedStates.any { it } }
            }
            .collect { isCurrentAnimation ->
                val color = ContextCompat.getColor(holder.binding.root.context, if (isCurrentAnimation) R.color.brand else R.color.mono50)
                // The border is 1dp in both states; only its color changes between brand and
                // mono50.
                val borderWidth = holder.binding.root.context.dpToPxInt(1)
                holder.binding.overlayView.setBorder(color, borderWidth)
            }
    }

    launch {
        // The first bitmap sets the frame's drawing size, and the whole list is handed on as the
        // layer images.
        viewModel.frame.layers
            .flatMapLatest { layers -> combine(layers.map { it.bitmap }) { it } }
            .collect { bitmapList ->
                if (bitmapList.isNotEmpty()) {
                    // An empty bitmap list leaves the view untouched, so its previous images, size
                    // and area remain.
                    val viewBinding = holder.binding
                    // The visible area starts at the origin and spans the first bitmap's size, so
                    // every layer is shown in the first layer's coordinates.
                    viewBinding.layerContainerView.setVisibleDrawArea(
                        DrawArea(
                            Point2(0, 0),
                            DPDrawSize(
                                bitmapList.first().width,
                                bitmapList.first().height
                            )
                        )
                    )

                    // The layout's current constraints are cloned so that only the layer
                    // container's width and height change when applied back.
                    ConstraintSet().also { set ->
                        set.clone(viewBinding.containerLayout)
                        bitmapList.first().also { bitmap ->
                            val adjustBaseLength = 34
                            when {
                                // For a 200x100 bitmap, width is fixed at 34dp and height becomes
                                // 100*34/200 = 17dp.
                                bitmap.width > bitmap.height -> {
                                    // 横長だったらwidthを固定する
                                    set.constrainWidth(
                                        viewBinding.layerContainerView.id,
                                        holder.dpToPxInt(adjustBaseLength)
                                    )
                                    set.constrainHeight(
                                        viewBinding.layerContainerView.id,
                                        holder.dpToPxInt((bitmap.height * adjustBaseLength.toFloat() / bitmap.width).toInt())
                                    )
                                }

                                // For a 100x300 bitmap, width becomes 100*34/300 = 11.33,
                                // truncated to 11dp, and height stays at 34dp.
                                bitmap.height > bitmap.width -> {
                                    // 縦長だったらheightを固定する
                                    set.constrainWidth(
                                        viewBinding.layerContainerView.id,
                                        holder.dpToPxInt((bitmap.width * adjustBaseLength.toFloat() / bitmap.height).toInt())
                                    )
                                    set.constrainHeight(
                                        viewBinding.layerContainerView.id,
                                        holder.dpToPxInt(adjustBaseLength)
                                    )
                                }

                                else -> {
                                    // A square bitmap gets a 34x34dp box.
                                    set.constrainWidth(
                                        viewBinding.layerContainerView.id,
                                        holder.dpToPxInt(adjustBaseLength)
                                    )
                                    set.constrainHeight(
                                        viewBinding.layerContainerView.id,
                                        holder.dpToPxInt(adjustBaseLength)
                                    )
                                }
                            }
                        }
                        set.applyTo(viewBinding.containerLayout)
                    }

                    viewBinding.layerContainerView.setImages(bitmapList.toList())

                    // getOrNull skips positions that have no matching layer view model, so a
                    // bitmap list longer than the view model list cannot throw here.
                    bitmapList.indices.forEach { position ->
                        viewModel.animationLayerViewModels.getOrNull(position)?.isVisible?.let {
                            viewBinding.layerContainerView.setLayerVisible(position, it.value)
                        }
                        viewModel.animationLayerViewModels.getOrNull(position)?.transparency?.let {
                            // This call takes the transparency first and the position second, the
                            // reverse of setLayerVisible.
                            viewBinding.layerContainerView.setLayerTransparency(it.value, position)
                        }
                    }
                }
            }
    }
    launch {
        // The list of flows is built once at launch, and combine emits only after every layer's
        // isVisible flow has emitted; each index matches animationLayerViewModels order.
        combine(viewModel.animationLayerViewModels.map { it.isVisible }) { it }.collect { layerVisibleState ->
            layerVisibleState.forEachIndexed { index, visible ->
                holder.binding.layerContainerView.setLayerVisible(index, visible)
            }
        }
    }
    launch {
        combine(viewModel.animationLayerViewModels.map { it.transparency }) { it }.collect { layerTransparencyState ->
            layerTransparencyState.forEachIndexed { index, transparency ->
                holder.binding.layerContainerView.setLayerTransparency(transparency, index)
            }
        }
    }
}
