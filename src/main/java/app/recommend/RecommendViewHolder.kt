/*
 * Wraps a ProfileItemBaseBinding as a RecyclerView view holder over its root.
 */
package app.recommend

import androidx.recyclerview.widget.RecyclerView
import app.databinding2.ProfileItemBaseBinding

class RecommendViewHolder(val binding: ProfileItemBaseBinding) : RecyclerView.ViewHolder(binding.root)
