/*
 * View click handler that asks the activity's presenter to show the color picker; the clicked view
 * itself is not used.
 */
package app.draw

import android.view.View
import net.garvalor.norlalia.ui.draw.canvas.DrawActivity

class DrawActivityTipClickListener(private val activity: DrawActivity) : (View) -> Unit {

    override fun invoke(view: View) {
        activity.presenter.showColorPicker()
    }
}
