/*
 * Holds one avatar cell and looks its image view up once, when the holder is created.
 */
package notification

import androidx.recyclerview.widget.RecyclerView
import android.view.View
import net.garvalor.norlalia.R
import net.garvalor.norlalia.viewcommon.view.DotImageView

class ProfileImageViewHolder(
    itemView: View
) : RecyclerView.ViewHolder(itemView) {
    /** The avatar view of view_holder_notification_profile_image. */
    class Views(root: View) {
        /**
         * The !! throws at construction if the inflated layout lacks this id.
         */
        val profileImageView: DotImageView = root.findViewById<DotImageView>(R.id.profile_image_view)!!
    }

    val binding = Views(itemView)
}
