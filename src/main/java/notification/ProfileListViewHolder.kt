/*
 * Holds one notification row, caches its views and prepares the nested avatar list once per
 * holder, so each bind only sets data.
 */
package notification

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import net.garvalor.norlalia.R
import net.garvalor.norlalia.viewcommon.view.DotImageView
import net.garvalor.norlalia.viewcommon.view.SpacingItemDecoration

class ProfileListViewHolder(
    itemView: View
) : RecyclerView.ViewHolder(itemView) {
    /** The row's views, looked up once from view_holder_notification. */
    class Views(val root: View) {
        /**
         * Each lookup runs once per holder, and a missing id throws at construction.
         */
        val iconImageView: ImageView = root.findViewById<ImageView>(R.id.icon_image_view)!!
        val imageView: DotImageView = root.findViewById<DotImageView>(R.id.image_view)!!
        val titleTextView: TextView = root.findViewById<TextView>(R.id.title_text_view)!!
        val messageTextView: TextView = root.findViewById<TextView>(R.id.message_text_view)!!
        val dateTextView: TextView = root.findViewById<TextView>(R.id.date_text_view)!!
        val profileImageRecyclerView: RecyclerView = root.findViewById<RecyclerView>(R.id.profile_image_recycler_view)!!
    }

    val binding = Views(itemView)

    init {
        // The layout manager and decoration are set in init rather than on bind, because holders
        // are reused and a decoration added on every bind would stack its spacing.
        LinearLayoutManager(binding.root.context, RecyclerView.HORIZONTAL, false).also {
            binding.profileImageRecyclerView.layoutManager = it
            // Converts 4 dp to pixels, truncated: at density 2.75 this gives 11 px.
            val innerSpacing = (4 * binding.root.resources.displayMetrics.density).toInt()
            binding.profileImageRecyclerView.addItemDecoration(
                SpacingItemDecoration(innerSpacing, 0, 0, 0, 0, 0)
            )
        }
    }
}
