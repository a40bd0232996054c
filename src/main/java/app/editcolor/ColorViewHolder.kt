/*
 * Keeps the color cell's data binding so the adapter can set that cell's color.
 */
package app.editcolor

import androidx.recyclerview.widget.RecyclerView
import app.databinding.ViewHolderColorBinding

internal class ColorViewHolder(
    val binding: ViewHolderColorBinding,
) : RecyclerView.ViewHolder(binding.root)
