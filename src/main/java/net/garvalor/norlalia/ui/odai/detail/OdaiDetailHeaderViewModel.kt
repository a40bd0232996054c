/*
 * Title row for the grid; its span size defaults to 3.
 */
package net.garvalor.norlalia.ui.odai.detail

import net.garvalor.norlalia.ui.common.GridItemViewModel

data class OdaiDetailHeaderViewModel(
    val title: String,
    override val spanSize: Int = 3
) : GridItemViewModel
