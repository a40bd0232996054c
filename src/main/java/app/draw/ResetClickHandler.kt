/*
 * On any tap, asks the draw presenter to hide the colour map.
 */
package app.draw

import android.view.View
import net.garvalor.norlalia.ui.draw.canvas.DrawActivity

class ResetClickHandler(
    private val activity: DrawActivity,
) : Function1<View, Unit> {
    override fun invoke(it: View) {
        activity.presenter.hideColorMap()
    }
}
