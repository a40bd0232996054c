package app.di

import androidx.compose.ui.platform.l2_2
import app.api.NorlaliaApi
import app.auth.AuthRepository
import kotlin.jvm.internal.Reflection
import repository2.NotificationLoader

/**
 * Builds a NotificationLoader from scope. The scheduler is requested under the "io" name and the
 * other two with no name.
 */
object NotificationLoaderDefinition : Function2<yr.d_2, vr.a_2, NotificationLoader> {
    override fun invoke(
        scope: yr.d_2,
        params: vr.a_2
    ): NotificationLoader {
        val authRepository = scope.a(null, Reflection.getOrCreateKotlinClass(AuthRepository::class.java), null) as AuthRepository
        val api = scope.a(null, Reflection.getOrCreateKotlinClass(NorlaliaApi::class.java), null) as NorlaliaApi
        val scheduler = scope.a(null, Reflection.getOrCreateKotlinClass(vg.n_2::class.java), l2_2.k("io")) as vg.n_2
        return NotificationLoader(authRepository, api, scheduler)
    }
}
