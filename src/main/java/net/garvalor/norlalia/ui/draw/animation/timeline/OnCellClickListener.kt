/*
 * Callback for a tap on a single timeline cell, given the tapped view and the cell's view model.
 */
package net.garvalor.norlalia.ui.draw.animation.timeline

import android.view.View
import app.animation.viewmodel.AnimationCellViewModel

interface OnCellClickListener {
    fun onCellClick(v: View, cellViewModel: AnimationCellViewModel)
}
