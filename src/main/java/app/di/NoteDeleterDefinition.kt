package app.di

import app.api.NorlaliaApi
import app.auth.AuthRepository
import app.notes2.NoteDeleterImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import io.reactivex.rxjava3.core.Scheduler

object NoteDeleterDefinition : (Scope, ParametersHolder) -> NoteDeleterImpl {
    override fun invoke(scope: Scope, params: ParametersHolder): NoteDeleterImpl {
        // The third dependency is looked up under the "io" qualifier, so a Scheduler bound without that
        // qualifier is never used here.
        return NoteDeleterImpl(scope.get<AuthRepository>(), scope.get<NorlaliaApi>(), scope.get<Scheduler>(named("io")))
    }
}
