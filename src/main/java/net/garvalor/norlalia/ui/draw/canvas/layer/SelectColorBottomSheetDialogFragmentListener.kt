/*
 * Callbacks from the color sheet: either a chosen color, or a tap on edit color.
 */
package net.garvalor.norlalia.ui.draw.canvas.layer

interface SelectColorBottomSheetDialogFragmentListener {
    fun onSelectColorSelectColorBottomSheetDialogFragmentListener(color: Int)
    fun onClickEditColorSelectColorBottomSheetDialogFragmentListener()
}
