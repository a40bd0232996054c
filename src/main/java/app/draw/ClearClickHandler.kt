/*
 * Click callback that forwards any tap on its view to the draw activity presenter's
 * onSettingsClicked.
 */
package app.draw

import android.view.View
import net.garvalor.norlalia.ui.draw.canvas.DrawActivity

class ClearClickHandler(
    private val activity: DrawActivity,
) : Function1<View, Unit> {
    override fun invoke(it: View) {
        activity.presenter.onSettingsClicked()
    }
}
