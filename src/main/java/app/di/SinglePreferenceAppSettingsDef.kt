/*
 * Creates a PreferenceAppSettings from the scope's Context, passed as the named context argument.
 * Parameters are ignored, so every call builds it from the same binding.
 */
package app.di

import android.content.Context
import app.settings.PreferenceAppSettings
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object SinglePreferenceAppSettingsDef : Function2<Scope, ParametersHolder, PreferenceAppSettings> {

    override fun invoke(scope: Scope, params: ParametersHolder): PreferenceAppSettings {
        return PreferenceAppSettings(
            context = scope.get(Context::class),
        )
    }
}
