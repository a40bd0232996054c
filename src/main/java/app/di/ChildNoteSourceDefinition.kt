package app.di

import app.api.NorlaliaApi
import app.auth.AuthRepository
import app.notes2.ChildNoteSourceImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import io.reactivex.rxjava3.core.Scheduler

object ChildNoteSourceDefinition : (Scope, ParametersHolder) -> ChildNoteSourceImpl {
    override fun invoke(scope: Scope, params: ParametersHolder): ChildNoteSourceImpl {
        // The third dependency is looked up under the "io" qualifier, so a Scheduler bound without that
        // qualifier is not used here.
        return ChildNoteSourceImpl(scope.get<AuthRepository>(), scope.get<NorlaliaApi>(), scope.get<Scheduler>(named("io")))
    }
}
