/*
 * Packs the activity intent's boolean extra under the already-launched key into Koin parameters;
 * when the extra is missing, false is passed.
 */
package net.garvalor.norlalia.ui.root

import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf

class LaunchedFlagProvider(private val activity: RootActivity) : Function0<ParametersHolder> {
    override fun invoke(): ParametersHolder = parametersOf(activity.intent.getBooleanExtra("BUNDLE_KEY_ALREADY_LANCHED_APP", false))
}
