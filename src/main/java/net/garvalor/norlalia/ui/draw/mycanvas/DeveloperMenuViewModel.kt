/*
 * Marks a developer menu row in adapter lists, with the DEVELOPER_MENU view type by default.
 */
package net.garvalor.norlalia.ui.draw.mycanvas

import net.garvalor.norlalia.ui.common.AdapterItemViewModel
import net.garvalor.norlalia.ui.common.AdapterItemViewType

class DeveloperMenuViewModel(
    override val viewType: AdapterItemViewType = AdapterItemViewType.DEVELOPER_MENU
) : AdapterItemViewModel
