/*
 * Shows a list of avatar URLs as images, one ProfileImageViewHolder per URL, with every cell
 * running the same click callback.
 */
package notification

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import net.garvalor.norlalia.R
import net.garvalor.norlalia.viewcommon.view.loadImage

class ProfileImageAdapter(
    private val imageUrls: List<String>,
    private val onClick: () -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int = imageUrls.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ProfileImageViewHolder).let {
            it.binding.profileImageView.loadImage(imageUrls[position])
            // No position is passed, so tapping any avatar has the same effect, and in
            // NotificationAdapter that is a tap on the whole row.
            it.itemView.setOnClickListener { onClick() }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ProfileImageViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.view_holder_notification_profile_image,
                parent,
                false
            )
        )
    }
}
