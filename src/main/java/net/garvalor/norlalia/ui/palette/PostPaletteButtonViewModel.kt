/*
 * Data-free adapter item that marks the post-palette button row by its view type.
 */
package net.garvalor.norlalia.ui.palette

import net.garvalor.norlalia.ui.common.AdapterItemViewModel
import net.garvalor.norlalia.ui.common.AdapterItemViewType

class PostPaletteButtonViewModel : AdapterItemViewModel {
    override val viewType = AdapterItemViewType.POST_PALETTE_BUTTON
}
