package app.di

import org.koin.core.qualifier.named
import app.api.NorlaliaApi
import app.auth.AuthRepository
import app.userevents.ApiUserEventTextEditor
import kotlin.jvm.internal.Reflection

/**
 * Builds an ApiUserEventTextEditor from scope. The scheduler is requested under the "io" name and the
 * rest with no name.
 */
object ApiUserEventTextEditorDefinition : Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, ApiUserEventTextEditor> {
    override fun invoke(
        scope: org.koin.core.scope.Scope,
        params: org.koin.core.parameter.ParametersHolder
    ): ApiUserEventTextEditor {
        val authRepository = scope.get<AuthRepository>()
        val api = scope.get<NorlaliaApi>()
        val scheduler = scope.get<io.reactivex.rxjava3.core.Scheduler>(named("io"))
        return ApiUserEventTextEditor(authRepository, api, scheduler)
    }
}
