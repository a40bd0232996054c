package palette2

import net.garvalor.norlalia.R

class DownloadedIconBinder(private val holder: DownloadPaletteViewHolder) : Function1<Boolean, Unit> {
    /**
     * Shows the check icon once downloaded and the download icon otherwise.
     */
    override fun invoke(p1: Boolean) {
        val iconRes = if (p1) R.drawable.check else R.drawable.download
        holder.binding.secondaryButton.setIconResourceId(iconRes)
    }
}
