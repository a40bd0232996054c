/*
 * A data-class list item whose only property, viewType, defaults to ANIMATION_SIMPLE_ADD_FRAME, so
 * default instances are equal.
 */
package net.garvalor.norlalia.ui.draw.animation.timeline.simple

import net.garvalor.norlalia.ui.common.AdapterItemViewModel
import net.garvalor.norlalia.ui.common.AdapterItemViewType

data class AnimationSimpleAddFrameViewModel(
    override val viewType: AdapterItemViewType = AdapterItemViewType.ANIMATION_SIMPLE_ADD_FRAME
) : AdapterItemViewModel
