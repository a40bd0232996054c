/*
 * Adapter item model for the add-color entry; it carries only its view type, ADD_COLOR by default.
 */
package net.garvalor.norlalia.ui.draw.canvas

import net.garvalor.norlalia.ui.common.AdapterItemViewModel
import net.garvalor.norlalia.ui.common.AdapterItemViewType

class AddColorViewModel(
    override val viewType: AdapterItemViewType = AdapterItemViewType.ADD_COLOR,
) : AdapterItemViewModel
