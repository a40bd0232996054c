/*
 * Works like ActivityViewModelProvider but yields an EditorViewModel, and passes a
 * ViewModelParametersProvider to a_2.b as the last argument.
 */
package net.garvalor.norlalia.ui.draw.canvas

import androidx.activity.ComponentActivity
import androidx.activity.u_2
import app.draw.controller.EditorViewModel
import kr.a_2

class ActivityViewModelWithParamsProvider(
    private val activity: ComponentActivity,
    private val parameters: ViewModelParametersProvider
) : () -> EditorViewModel {
    override operator fun invoke(): EditorViewModel {
        val viewModelStore = activity.X0()
        val extras = activity.u0()
        val scope = u_2.y(activity)
        // The provider object is passed without being called. Its invoke reads the DRAW extra from
        // the intent, and it runs only when the receiver calls it.
        return a_2.b(EditorViewModel::class, viewModelStore, extras, null, scope, parameters)
    }
}
