/*
 * Resolves the RootPresenter from Koin with no qualifier, passing the parameters that the
 * launched-flag function produces at the moment of resolution.
 */
package net.garvalor.norlalia.ui.root

import android.content.ComponentCallbacks
import org.koin.android.ext.android.get
import org.koin.core.parameter.ParametersHolder
import root.RootPresenter

class RootViewModelProvider(private val activity: ComponentCallbacks, private val launchedFlag: Function0<ParametersHolder>) : Function0<RootPresenter> {
    override fun invoke(): RootPresenter = activity.get<RootPresenter>(null, launchedFlag)
}
