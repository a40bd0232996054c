/*
 * Returns a new MapTranslationCache with no dependencies; it reads neither the scope nor the
 * parameters.
 */
package app.di

import app.translate.MapTranslationCache
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object SingleTranslationCacheDef : Function2<Scope, ParametersHolder, MapTranslationCache> {

    override fun invoke(scope: Scope, params: ParametersHolder): MapTranslationCache {
        return MapTranslationCache()
    }
}
