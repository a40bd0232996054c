/*
 * Stateless list item whose only content is its view type, ADD_MY_PALETTE unless overridden.
 */
package net.garvalor.norlalia.ui.draw.canvas.editpalette

import net.garvalor.norlalia.ui.common.AdapterItemViewModel
import net.garvalor.norlalia.ui.common.AdapterItemViewType

class AddDorsaVanViewModel(
    override val viewType: AdapterItemViewType = AdapterItemViewType.ADD_MY_PALETTE
) : AdapterItemViewModel
