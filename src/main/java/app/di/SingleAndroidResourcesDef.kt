/*
 * Wraps the Context resolved from the scope in a new AndroidResources. Nothing comes from the
 * parameters, so a Context binding must exist.
 */
package app.di

import android.content.Context
import app.settings.AndroidResources
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object SingleAndroidResourcesDef : Function2<Scope, ParametersHolder, AndroidResources> {

    override fun invoke(scope: Scope, params: ParametersHolder): AndroidResources {
        return AndroidResources(
            context = scope.get(Context::class),
        )
    }
}
