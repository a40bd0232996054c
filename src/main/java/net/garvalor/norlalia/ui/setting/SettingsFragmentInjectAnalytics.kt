@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package net.garvalor.norlalia.ui.setting

import android.content.ComponentCallbacks
import net.garvalor.norlalia.analytics.NorlaliaAnalytics
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class SettingsFragmentInjectAnalytics(private val callbacks: ComponentCallbacks, private val qualifier: Qualifier?, private val parameters: (() -> ParametersHolder)?)
    : Function0<Any> {

    /**
     * Looks up NorlaliaAnalytics in the callbacks' Koin scope each time it runs and returns it as
     * Any, so callers must cast.
     */
    override fun invoke(): Any {
        return callbacks.getKoinScope().get(NorlaliaAnalytics::class, qualifier, parameters)
    }
}
