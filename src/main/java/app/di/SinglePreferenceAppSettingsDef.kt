package app.di

import android.content.Context
import app.settings.PreferenceAppSettings
import vr.a_2
import yr.d_2

object SinglePreferenceAppSettingsDef : Function2<d_2, a_2, Any> {

    override fun invoke(scope: d_2, params: a_2): Any {
        @Suppress("LocalVariableName")
        val `$this$single` = scope
        // Needs only the scope's Context. Each invoke constructs a new PreferenceAppSettings.
        return PreferenceAppSettings(
            context = `$this$single`.a(null, Context::class, null),
        )
    }
}
