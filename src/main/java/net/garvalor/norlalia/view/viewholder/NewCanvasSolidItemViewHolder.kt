/*
 * Fixed list entry that posts ShowNewCanvasSetupView with no arguments when tapped. This leaves
 * selectedPalette at the event's default, unlike the palette rows, which pass their palette. No
 * data is bound to its layout.
 */
package net.garvalor.norlalia.view.viewholder

import androidx.databinding.DataBindingUtil
import android.view.LayoutInflater
import android.view.ViewGroup

import com.github.valletra.flexibleitemadapter.SolidItemViewHolder

import de.greenrobot.event.EventBus

import net.garvalor.norlalia.R
import net.garvalor.norlalia.databinding.ViewHolderNewCanvasBinding
import net.garvalor.norlalia.event.ShowNewCanvasSetupView

class NewCanvasSolidItemViewHolder private constructor(val binding: ViewHolderNewCanvasBinding) : SolidItemViewHolder(binding.root) {

    /**
     * Only the click listener is set here, and it does not depend on position, so each bind sets
     * the same behavior again.
     */
    override fun onBindViewHolder(position: Int) {

        binding.root.setOnClickListener {
            EventBus.getDefault().post(ShowNewCanvasSetupView())
        }
    }

    companion object {
        fun createViewHolder(parent: ViewGroup?): NewCanvasSolidItemViewHolder {
            // Passes false because RecyclerView attaches the row to the parent itself.
            val binding = DataBindingUtil.inflate<ViewHolderNewCanvasBinding>(LayoutInflater.from(parent?.context), R.layout.view_holder_new_canvas, parent, false)
            return NewCanvasSolidItemViewHolder(binding)
        }
    }
}
