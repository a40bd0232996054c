/*
 * Receives the tap on the thread header's container.
 */
package net.garvalor.norlalia.ui.work.detail

interface WorkThreadHeaderViewListener {
    fun onClickPostButton()
}
