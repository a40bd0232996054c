/*
 * Copies each emitted title into the sheet's title view; binding must be set meanwhile.
 */
package app.draw

class DrawSettingsTitleCollector(private val owner: DrawSettingsBottomSheet) {
    suspend fun collectTitle() {
        owner.sheetViewModel.title.collect { title ->
            owner.binding!!.titleTextView.text = title
        }
    }
}
