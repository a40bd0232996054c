/*
 * Contract for a cell that reports its height and its view type as integers.
 */
package net.garvalor.norlalia.viewcommon.view

interface CellSizeProvider {
    fun getCellHeight(): Int
    fun getViewType(): Int
}
