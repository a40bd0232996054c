/*
 * Common shape of list rows: a view type and a one-column span.
 */
package net.garvalor.norlalia.ui.common

interface AdapterItemViewModel {
    val spanSize: Int
        get() = 1
    val viewType: AdapterItemViewType
}
