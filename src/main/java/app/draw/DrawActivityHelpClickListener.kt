/*
 * View click handler that asks the activity's presenter to pick a palette color; the clicked view
 * itself is not used.
 */
package app.draw

import android.view.View
import net.garvalor.norlalia.ui.draw.canvas.DrawActivity

class DrawActivityHelpClickListener(private val activity: DrawActivity) : (View) -> Unit {

    override fun invoke(view: View) {
        activity.presenter.pickPaletteColor()
    }
}
