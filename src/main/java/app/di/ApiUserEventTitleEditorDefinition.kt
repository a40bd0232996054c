package app.di

import org.koin.core.qualifier.named
import app.api.NorlaliaApi
import app.auth.AuthRepository
import app.userevents.ApiUserEventTitleEditor
import kotlin.jvm.internal.Reflection

/**
 * Builds an ApiUserEventTitleEditor. Only the scheduler is requested under the "io" name; the other two
 * dependencies are requested with no name.
 */
object ApiUserEventTitleEditorDefinition : Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, ApiUserEventTitleEditor> {
    public override fun invoke(
        scope: org.koin.core.scope.Scope,
        params: org.koin.core.parameter.ParametersHolder
    ): ApiUserEventTitleEditor {
        val authRepository = scope.get<AuthRepository>()
        val api = scope.get<NorlaliaApi>()
        val scheduler = scope.get<io.reactivex.rxjava3.core.Scheduler>(named("io"))
        return ApiUserEventTitleEditor(authRepository, api, scheduler)
    }
}
