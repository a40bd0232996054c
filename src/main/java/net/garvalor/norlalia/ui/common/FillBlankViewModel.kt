/*
 * Blank grid filler that takes the given number of columns, one by default.
 */
package net.garvalor.norlalia.ui.common

class FillBlankViewModel(
        override val spanSize: Int = 1
) : GridItemViewModel
