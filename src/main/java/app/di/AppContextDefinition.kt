/*
 * Koin definition that returns the application context of the NorlaliaApplication given at
 * construction, ignoring both scope and parameters, so every resolved Context is that one.
 */
package app.di

import android.content.Context
import net.garvalor.norlalia.NorlaliaApplication

class AppContextDefinition(
    private val application: NorlaliaApplication
) : Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, Context> {
    override fun invoke(
        scope: org.koin.core.scope.Scope,
        params: org.koin.core.parameter.ParametersHolder
    ): Context {
        return application.applicationContext
    }
}
