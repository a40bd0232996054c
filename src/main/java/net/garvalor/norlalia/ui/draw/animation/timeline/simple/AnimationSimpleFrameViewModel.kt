/*
 * Holds the background color flow, frame view model and layer view models that one simple
 * animation frame cell shows, and answers size queries with height 1.
 */
package net.garvalor.norlalia.ui.draw.animation.timeline.simple

import net.garvalor.norlalia.viewcommon.view.CellSizeProvider
import kotlinx.coroutines.flow.StateFlow
import app.animation.viewmodel.AnimationFrameViewModel
import app.animation.viewmodel.AnimationLayerViewModel

data class AnimationSimpleFrameViewModel(
  val backgroundColor: StateFlow<Int>,
  val frameViewModel: AnimationFrameViewModel,
  val animationLayerViewModels: List<AnimationLayerViewModel>,
  private val viewType: Int = 25
) : CellSizeProvider {
  override fun getCellHeight(): Int = 1

  /**
   * Returns 25 unless the constructor was given another view type.
   */
  override fun getViewType(): Int = viewType
}
