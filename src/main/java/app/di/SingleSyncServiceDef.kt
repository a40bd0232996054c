package app.di

import androidx.compose.ui.platform.l2_2
import app.api.NorlaliaApi
import app.auth.AuthRepository
import app.translate.CachedTranslator
import app.translate.TranslationCache
import vg.n_2
import vr.a_2
import yr.d_2

/**
 * Each invoke constructs a new CachedTranslator. The ioScheduler is looked up under the "io"
 * qualifier, so an unqualified n_2 binding is not used.
 */
object SingleSyncServiceDef : Function2<d_2, a_2, Any> {

    override fun invoke(scope: d_2, params: a_2): Any {
        @Suppress("LocalVariableName")
        val `$this$single` = scope
        return CachedTranslator(
            cache = `$this$single`.a(null, TranslationCache::class, null),
            authRepository = `$this$single`.a(null, AuthRepository::class, null),
            api = `$this$single`.a(null, NorlaliaApi::class, null),
            ioScheduler = `$this$single`.a(null, n_2::class, l2_2.k("io")),
        )
    }
}
