/*
 * On each call, returns the result of c_2.y for the activity, its viewModel and the Draw taken
 * from the intent.
 */
package net.garvalor.norlalia.ui.draw.canvas

import net.garvalor.norlalia.common.model.application.Draw
import r1.c_2

class ViewModelParametersProvider(
    private val activity: DrawActivity
) : () -> Any {
    override operator fun invoke(): Any {
        // The cast throws if the DRAW extra is missing or holds something other than a Draw.
        return c_2.y(activity, activity.viewModel, activity.intent.getSerializableExtra("DRAW") as Draw)
    }
}
