/*
 * Mirrors the item's enabled state onto the row's secondary button.
 */
package palette2

class EnabledBinder(private val holder: DownloadPaletteViewHolder) : Function1<Boolean, Unit> {
    override fun invoke(enabled: Boolean) {
        holder.binding.secondaryButton.isEnabled = enabled
    }
}
