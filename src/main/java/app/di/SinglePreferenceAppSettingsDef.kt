package app.di

import android.content.Context
import app.settings.PreferenceAppSettings
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object SinglePreferenceAppSettingsDef : Function2<Scope, ParametersHolder, PreferenceAppSettings> {

    override fun invoke(scope: Scope, params: ParametersHolder): PreferenceAppSettings {
        @Suppress("LocalVariableName")
        val `$this$single` = scope
        // Needs only the scope's Context. Each invoke constructs a new PreferenceAppSettings.
        return PreferenceAppSettings(
            context = `$this$single`.get(Context::class),
        )
    }
}
