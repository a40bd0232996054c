/*
 * Sets the row button's icon from the downloaded flag: a check mark once downloaded, the download
 * icon otherwise.
 */
package palette2

import net.garvalor.norlalia.R

class DownloadedIconBinder(private val holder: DownloadPaletteViewHolder) : Function1<Boolean, Unit> {
    override fun invoke(downloaded: Boolean) {
        val iconRes = if (downloaded) R.drawable.check else R.drawable.download
        holder.binding.secondaryButton.setIconResourceId(iconRes)
    }
}
