/*
 * Fixed list entry that always shows the palette returned by Palette.getDefalutPalette. Tapping it
 * posts a new-canvas setup event carrying that same palette. It reuses the palette row layout but
 * never touches popupImageView, so that icon keeps whatever visibility the layout gives it.
 */
package net.garvalor.norlalia.view.viewholder

import androidx.databinding.DataBindingUtil
import android.view.LayoutInflater
import android.view.ViewGroup

import com.github.valletra.flexibleitemadapter.SolidItemViewHolder

import de.greenrobot.event.EventBus

import net.garvalor.norlalia.R
import net.garvalor.norlalia.databinding.ViewHolderPaletteBinding
import net.garvalor.norlalia.event.ShowNewCanvasSetupView
import net.garvalor.norlalia.model.Palette

class FirstPaletteSolidItemViewHolder private constructor(val binding: ViewHolderPaletteBinding) : SolidItemViewHolder(binding.root) {

    /**
     * Fetched once per holder on first use and reused on every later bind, so the row shows the
     * same instance that the click posts.
     */
    private val defaultPalette by lazy { Palette.getDefalutPalette() }

    /**
     * Ignores position, because this entry always displays the default palette.
     */
    override fun onBindViewHolder(position: Int) {
        binding.palette = defaultPalette
        binding.executePendingBindings()

        binding.root.setOnClickListener {
            EventBus.getDefault().post(ShowNewCanvasSetupView(
                    selectedPalette = defaultPalette
            ))
        }
    }

    companion object {
        fun createViewHolder(parent: ViewGroup?): FirstPaletteSolidItemViewHolder {
            val binding = DataBindingUtil.inflate<ViewHolderPaletteBinding>(LayoutInflater.from(parent?.context), R.layout.view_holder_palette, parent, false)
            return FirstPaletteSolidItemViewHolder(binding)
        }
    }
}
