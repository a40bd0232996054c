package app.di

import org.koin.core.qualifier.named
import app.api.NorlaliaApi
import app.auth.AuthRepository
import app.translate.CachedTranslator
import app.translate.TranslationCache
import io.reactivex.rxjava3.core.Scheduler as n_2
import org.koin.core.parameter.ParametersHolder as a_2
import org.koin.core.scope.Scope as d_2

/**
 * Each invoke constructs a new CachedTranslator. The ioScheduler is looked up under the "io"
 * qualifier, so an unqualified n_2 binding is not used.
 */
object SingleSyncServiceDef : Function2<d_2, a_2, CachedTranslator> {

    override fun invoke(scope: d_2, params: a_2): CachedTranslator {
        @Suppress("LocalVariableName")
        val `$this$single` = scope
        return CachedTranslator(
            `$this$single`.get(TranslationCache::class),
            `$this$single`.get(AuthRepository::class),
            `$this$single`.get(NorlaliaApi::class),
            `$this$single`.get(n_2::class, named("io")),
        )
    }
}
