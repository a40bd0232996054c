package app.di

import app.recommend.UserStatusResourceProvider
import app.settings.ResourceProvider
import kotlin.jvm.internal.Reflection

/**
 * Wraps the ResourceProvider obtained from scope. The call parameters are not used.
 */
object CounterDefinition : Function2<yr.d_2, vr.a_2, UserStatusResourceProvider> {
    override fun invoke(
        scope: yr.d_2,
        params: vr.a_2
    ): UserStatusResourceProvider {
        return UserStatusResourceProvider(
            (scope.a(null, Reflection.getOrCreateKotlinClass(ResourceProvider::class.java), null) as ResourceProvider)
        )
    }
}
