/*
 * A grid item for a spacer of the given size, one column wide by default.
 */
package net.garvalor.norlalia.ui.common

class SpaceViewModel(
    val size: Int,
    override val spanSize: Int = 1,
    override val viewType: AdapterItemViewType = AdapterItemViewType.SPACE,
) : AdapterItemViewModel, GridItemViewModel
