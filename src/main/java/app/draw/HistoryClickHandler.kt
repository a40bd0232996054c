/*
 * Click callback that forwards any tap to the presenter's onPanelRequested and ignores the clicked
 * view.
 */
package app.draw

import android.view.View
import net.garvalor.norlalia.ui.draw.canvas.DrawActivity

class HistoryClickHandler(
    private val activity: DrawActivity,
) : Function1<View, Unit> {
    override fun invoke(it: View) {
        activity.presenter.onPanelRequested()
    }
}
