/*
 * Holds one palette row's child views and the lifecycle owner that the row's LiveData observers
 * use. Views looks up each child by id once, when the holder is built. The !! makes a layout that
 * lacks an id fail right away rather than at bind time.
 */
package palette2

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import net.garvalor.norlalia.R
import net.garvalor.norlalia.viewcommon.view.PaletteColorsAndroidView
import net.garvalor.norlalia.viewcommon.view.androidview.SecondaryButtonView

/**
 * The adapter observes the row item's LiveData with lifecycleOwner, so the observers follow that
 * owner's lifecycle rather than the row's.
 */
class DownloadPaletteViewHolder(itemView: View, val lifecycleOwner: LifecycleOwner) : androidx.recyclerview.widget.RecyclerView.ViewHolder(itemView) {
    /** The row's views, looked up once from view_holder_download_palette. */
    class Views(val root: View) {
        val titleTextView: TextView = root.findViewById<TextView>(R.id.title_text_view)!!
        val authorTextView: TextView = root.findViewById<TextView>(R.id.author_text_view)!!
        /** Shows the download count. */
        val titleView: TextView = root.findViewById<TextView>(R.id.download_count_text_view)!!
        val paletteView: PaletteColorsAndroidView = root.findViewById<PaletteColorsAndroidView>(R.id.palette_colors_view)!!
        val secondaryButton: SecondaryButtonView = root.findViewById<SecondaryButtonView>(R.id.download_button_view)!!
        val settingView: ImageView = root.findViewById<ImageView>(R.id.setting_image_view)!!
    }

    /**
     * Built eagerly in the constructor, so the lookups happen when the holder is created, not on
     * each bind.
     */
    val binding = Views(itemView)
}
