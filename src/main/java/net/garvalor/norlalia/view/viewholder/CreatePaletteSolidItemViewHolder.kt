/*
 * Inflates the create-palette layout through data binding and turns a tap on it into a
 * CreatePaletteEvent on the default EventBus, leaving the response to whichever subscribers are
 * registered.
 */
package net.garvalor.norlalia.view.viewholder

import androidx.databinding.DataBindingUtil
import android.view.LayoutInflater
import android.view.ViewGroup

import com.github.valletra.flexibleitemadapter.SolidItemViewHolder

import de.greenrobot.event.EventBus

import net.garvalor.norlalia.R
import net.garvalor.norlalia.databinding.ViewHolderCreatePaletteBinding
import net.garvalor.norlalia.event.CreatePaletteEvent

class CreatePaletteSolidItemViewHolder private constructor(val binding: ViewHolderCreatePaletteBinding) : SolidItemViewHolder(binding.root) {

    companion object {
        fun createViewHolder(parent: ViewGroup?): CreatePaletteSolidItemViewHolder {
            // The view is inflated with attachToRoot false because the list attaches it itself;
            // the layout only takes sizing from parent.
            val binding = DataBindingUtil.inflate<ViewHolderCreatePaletteBinding>(LayoutInflater.from(parent?.context), R.layout.view_holder_create_palette, parent, false)
            return CreatePaletteSolidItemViewHolder(binding)
        }
    }

    override fun onBindViewHolder(position: Int) {
        // The listener is set again on every bind, and position is not used, so each bind gives
        // the same behaviour.
        binding.root.setOnClickListener {
            EventBus.getDefault().post(CreatePaletteEvent())
        }
    }
}
