package app.di

import androidx.compose.ui.platform.l2_2
import app.api.NorlaliaApi
import app.auth.AuthRepository
import app.settings.AppSettings
import kotlin.jvm.internal.Reflection
import pagination.KeywordUserPager

/**
 * Builds a KeywordUserPager. The keyword comes from the call parameters and every other dependency
 * comes from scope.
 */
object FactoryWithIoDefinition : Function2<yr.d_2, vr.a_2, KeywordUserPager> {
    override fun invoke(
        scope: yr.d_2,
        params: vr.a_2
    ): KeywordUserPager {
        // The keyword is parameter 0 and must be a String. Any other type fails this cast with
        // ClassCastException.
        val keyword = androidx.fragment.app.a_2.c(scope, "\$this\$factory", params,
            "<name for destructuring parameter 0>", String::class.java, 0) as String
        val authRepository = scope.a(null, Reflection.getOrCreateKotlinClass(AuthRepository::class.java), null) as AuthRepository
        val api = scope.a(null, Reflection.getOrCreateKotlinClass(NorlaliaApi::class.java), null) as NorlaliaApi
        val appSettings = scope.a(null, Reflection.getOrCreateKotlinClass(AppSettings::class.java), null) as AppSettings
        // Only this lookup passes a name, "io". The other lookups pass null.
        val scheduler = scope.a(null, Reflection.getOrCreateKotlinClass(vg.n_2::class.java), l2_2.k("io")) as vg.n_2
        return KeywordUserPager(keyword, authRepository, api, appSettings, scheduler)
    }
}
