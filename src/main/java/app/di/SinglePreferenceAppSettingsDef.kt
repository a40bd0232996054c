package app.di

import android.content.Context
import app.settings.PreferenceAppSettings
import org.koin.core.parameter.ParametersHolder as a_2
import org.koin.core.scope.Scope as d_2

object SinglePreferenceAppSettingsDef : Function2<d_2, a_2, PreferenceAppSettings> {

    override fun invoke(scope: d_2, params: a_2): PreferenceAppSettings {
        @Suppress("LocalVariableName")
        val `$this$single` = scope
        // Needs only the scope's Context. Each invoke constructs a new PreferenceAppSettings.
        return PreferenceAppSettings(
            context = `$this$single`.get(Context::class),
        )
    }
}
