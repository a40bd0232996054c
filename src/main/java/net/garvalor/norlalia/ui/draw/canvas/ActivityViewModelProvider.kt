/*
 * Supplies a DrawViewModel through the function type () -> DrawViewModel. Each call reads three
 * values from the activity and hands them, with the class, to a_2.b.
 */
package net.garvalor.norlalia.ui.draw.canvas

import androidx.activity.ComponentActivity
import androidx.activity.u_2
import app.draw.controller.DrawViewModel
import kr.a_2

class ActivityViewModelProvider(
    private val activity: ComponentActivity
) : () -> DrawViewModel {
    override operator fun invoke(): DrawViewModel {
        val viewModelStore = activity.X0()
        val extras = activity.u0()
        val scope = u_2.y(activity)
        // The last argument is null here; ActivityViewModelWithParamsProvider passes its
        // parameters provider in that position.
        return a_2.b(DrawViewModel::class, viewModelStore, extras, null, scope, null)
    }
}
