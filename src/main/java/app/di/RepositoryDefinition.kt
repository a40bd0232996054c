package app.di

import androidx.compose.ui.platform.l2_2
import app.api.NorlaliaApi
import app.auth.AuthRepository
import app.userevents.ApiKeywordLoader
import kotlin.jvm.internal.Reflection

/**
 * Builds an ApiKeywordLoader. Only the scheduler is requested under the "io" name; the other two
 * dependencies are requested with no name.
 */
object RepositoryDefinition : Function2<yr.d_2, vr.a_2, ApiKeywordLoader> {
    public override fun invoke(
        scope: yr.d_2,
        params: vr.a_2
    ): ApiKeywordLoader {
        val authRepository = scope.a(null, Reflection.getOrCreateKotlinClass(AuthRepository::class.java), null) as AuthRepository
        val api = scope.a(null, Reflection.getOrCreateKotlinClass(NorlaliaApi::class.java), null) as NorlaliaApi
        val scheduler = scope.a(null, Reflection.getOrCreateKotlinClass(vg.n_2::class.java), l2_2.k("io")) as vg.n_2
        return ApiKeywordLoader(authRepository, api, scheduler)
    }
}
