package app.di

import app.translate.MapTranslationCache
import org.koin.core.parameter.ParametersHolder as a_2
import org.koin.core.scope.Scope as d_2

object SingleTranslationCacheDef : Function2<d_2, a_2, MapTranslationCache> {

    override fun invoke(scope: d_2, params: a_2): MapTranslationCache {
        // Needs nothing from the scope or parameters. Each invoke constructs a new
        // MapTranslationCache.
        return MapTranslationCache()
    }
}
