/*
 * Assigns each emitted InfoView.InfoState to the info view's type property; nothing else on the
 * activity changes per emission.
 */
package net.garvalor.norlalia.ui.draw.canvas

import kotlinx.coroutines.flow.FlowCollector
import net.garvalor.norlalia.viewcommon.view.androidview.InfoView

internal class InfoTypeCollector(
    private val activity: DrawActivity
) : FlowCollector<InfoView.InfoState> {
    override suspend fun emit(value: InfoView.InfoState) {
        activity.binding.infoView.type = value
    }
}
