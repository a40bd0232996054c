/*
 * Grid item that states how many columns it spans, one by default.
 */
package net.garvalor.norlalia.ui.common

interface GridItemViewModel {
    val spanSize: Int
        get() = 1
}
