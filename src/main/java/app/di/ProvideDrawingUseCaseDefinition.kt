package app.di

import androidx.compose.ui.platform.l2_2
import app.api.NorlaliaApi
import app.auth.AuthRepository
import parameter.ParametersHolder
import reactive.Scheduler
import app.data.repository.ItemRepository
import scope.Scope

/**
 * Builds a new ItemRepository on every call and ignores the parameters. The dependencies are
 * resolved in the order the constructor takes them.
 */
object ProvideDrawingUseCaseDefinition : Function2<Scope, ParametersHolder, ItemRepository> {
    override fun invoke(p0: Scope, p1: ParametersHolder): ItemRepository {
        val authRepository = p0.get<AuthRepository>(null, AuthRepository::class, null)
        val norlaliaApi = p0.get<NorlaliaApi>(null, NorlaliaApi::class, null)
        // The Scheduler is resolved under the qualifier built from "io", not the default binding.
        val scheduler = p0.get<Scheduler>(null, Scheduler::class, l2_2.k("io"))
        return ItemRepository(authRepository, norlaliaApi, scheduler)
    }
}
