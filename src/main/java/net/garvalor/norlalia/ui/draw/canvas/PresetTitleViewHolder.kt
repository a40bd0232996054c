/*
 * Holds a title row for the preset list; its view comes from an inflated data binding layout, and
 * nothing is bound to it afterwards.
 */
package net.garvalor.norlalia.ui.draw.canvas

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import net.garvalor.norlalia.R
import net.garvalor.norlalia.databinding.ViewHolderPresetTitleBinding

class PresetTitleViewHolder private constructor(binding: ViewHolderPresetTitleBinding) :
    RecyclerView.ViewHolder(binding.root) {

    companion object {
        /**
         * Inflates with attachToRoot false because RecyclerView attaches item views itself; the
         * parent is still passed so layout parameters resolve.
         */
        fun create(parent: ViewGroup): PresetTitleViewHolder =
            PresetTitleViewHolder(
                DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context),
                    R.layout.view_holder_preset_title,
                    parent,
                    false
                )
            )
    }
}
