package app.di

import org.koin.core.qualifier.named
import app.api.NorlaliaApi
import app.auth.AuthRepository
import app.translate.CachedTranslator
import app.translate.TranslationCache
import io.reactivex.rxjava3.core.Scheduler
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Each invoke constructs a new CachedTranslator. The ioScheduler is looked up under the "io"
 * qualifier, so an unqualified Scheduler binding is not used.
 */
object SingleCachedTranslatorDef : Function2<Scope, ParametersHolder, CachedTranslator> {

    override fun invoke(scope: Scope, params: ParametersHolder): CachedTranslator {
        return CachedTranslator(
            scope.get(TranslationCache::class),
            scope.get(AuthRepository::class),
            scope.get(NorlaliaApi::class),
            scope.get(Scheduler::class, named("io")),
        )
    }
}
