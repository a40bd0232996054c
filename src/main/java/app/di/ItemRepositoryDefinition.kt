/*
 * Koin factory that assembles an ItemRepository from three scope lookups: the unqualified
 * AuthRepository and NorlaliaApi, plus the Scheduler named "io". Passed parameters are ignored.
 */
package app.di

import org.koin.core.qualifier.named
import app.api.NorlaliaApi
import app.auth.AuthRepository
import org.koin.core.parameter.ParametersHolder
import io.reactivex.rxjava3.core.Scheduler
import app.data.repository.ItemRepository
import org.koin.core.scope.Scope

object ItemRepositoryDefinition : Function2<Scope, ParametersHolder, ItemRepository> {
    override fun invoke(scope: Scope, params: ParametersHolder): ItemRepository {
        val authRepository = scope.get<AuthRepository>(AuthRepository::class, null)
        val norlaliaApi = scope.get<NorlaliaApi>(NorlaliaApi::class, null)
        // Only this dependency is qualified; the other two resolve by type alone.
        val scheduler = scope.get<Scheduler>(Scheduler::class, named("io"))
        return ItemRepository(authRepository, norlaliaApi, scheduler)
    }
}
