/*
 * Marks a timeline entry as the add-frame item, and instances with the default view type compare
 * equal.
 */
package net.garvalor.norlalia.ui.draw.animation.timeline

import net.garvalor.norlalia.ui.common.AdapterItemViewModel
import net.garvalor.norlalia.ui.common.AdapterItemViewType

data class AnimationAddFrameViewModel(
    override val viewType: AdapterItemViewType = AdapterItemViewType.ANIMATION_ADD_FRAME
) : AdapterItemViewModel
