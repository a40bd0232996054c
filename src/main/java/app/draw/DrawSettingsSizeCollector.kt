/*
 * Shows each emitted draw size as text, so width 64 and height 32 reads "64 x 32".
 */
package app.draw

class DrawSettingsSizeCollector(private val owner: DrawSettingsBottomSheet) {
    suspend fun collectSize() {
        owner.sheetViewModel.drawSize.collect { size ->
            owner.binding!!.sizeTextView.text = "${size.width} x ${size.height}"
        }
    }
}
