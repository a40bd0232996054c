/*
 * Writes each emitted string straight into the settings sheet's panel title text.
 */
package app.draw

import kotlinx.coroutines.flow.FlowCollector

class TitleTextCollector(
    private val fragment: DrawSettingsFragment,
) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        fragment.binding!!.panelTitleText.text = value
    }
}
