/*
 * Keeps a cell's generated binding so the adapter reaches its views.
 */
package app.userevent.list

import androidx.recyclerview.widget.RecyclerView
import app.databinding2.AvatarTextBaseBinding

class UserEventItemViewHolder(val binding: AvatarTextBaseBinding) : RecyclerView.ViewHolder(binding.root)
