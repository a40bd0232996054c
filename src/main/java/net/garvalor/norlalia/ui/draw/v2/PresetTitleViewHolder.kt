/*
 * Builds the preset title row; it keeps no binding and has no bind method, so its content comes
 * only from the inflated layout.
 */
package net.garvalor.norlalia.ui.draw.v2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import net.garvalor.norlalia.R
import net.garvalor.norlalia.databinding.ViewHolderPresetTitleBinding

class PresetTitleViewHolder private constructor(binding: ViewHolderPresetTitleBinding) :
    RecyclerView.ViewHolder(binding.root) {
    companion object {
        fun create(parent: ViewGroup): PresetTitleViewHolder {
            val binding = DataBindingUtil.inflate<ViewHolderPresetTitleBinding>(
                LayoutInflater.from(parent.context),
                R.layout.view_holder_preset_title,
                parent,
                false
            )
            return PresetTitleViewHolder(binding)
        }
    }
}
