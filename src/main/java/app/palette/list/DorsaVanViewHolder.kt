/*
 * Keeps a palette row's binding so the adapter can reach its views while binding.
 */
package app.palette.list

import androidx.recyclerview.widget.RecyclerView
import net.garvalor.norlalia.databinding.ViewHolderDorsaVanBinding

internal class DorsaVanViewHolder(val binding: ViewHolderDorsaVanBinding) : RecyclerView.ViewHolder(binding.root)
