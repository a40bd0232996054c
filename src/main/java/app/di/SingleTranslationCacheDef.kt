package app.di

import app.translate.MapTranslationCache
import vr.a_2
import yr.d_2

object SingleTranslationCacheDef : Function2<d_2, a_2, Any> {

    override fun invoke(scope: d_2, params: a_2): Any {
        // Needs nothing from the scope or parameters. Each invoke constructs a new
        // MapTranslationCache.
        return MapTranslationCache()
    }
}
