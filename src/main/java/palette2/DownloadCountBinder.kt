/*
 * Observer body that writes the formatted download-count text into the row's count view.
 */
package palette2

class DownloadCountBinder(private val holder: DownloadPaletteViewHolder) : Function1<String, Unit> {
    override fun invoke(text: String) {
        holder.binding.titleView.text = text
    }
}
