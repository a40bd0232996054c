/*
 * Loads the app's dependency graph into a Koin application. When it is invoked with the
 * KoinApplication being started, it gathers nine modules and registers them in a single call.
 */
package app.di

import app.database.DatabaseModule
import app.feature.PresenterModule
import app.feature.ViewModelModule
import net.garvalor.norlalia.NorlaliaApplication
import net.garvalor.norlalia.presentationModule
import net.garvalor.norlalia.serviceModule
import org.koin.core.KoinApplication
import org.koin.dsl.module

class KoinStarter(val application: NorlaliaApplication) : (KoinApplication) -> Unit {
    override fun invoke(koinApplication: KoinApplication) {
        // Only NorlaliaModule is built here, from a declaration that captures the application
        // instance. The other entries are prebuilt module values.
        val modules = listOf(
            CoreModule.module,
            ServiceModule.module,
            ViewModelModule.module,
            UseCaseModule.module,
            DatabaseModule.module,
            PresenterModule.module,
            module(moduleDeclaration = NorlaliaModule(application)),
            serviceModule,
            presentationModule
        )

        koinApplication.modules(modules)
    }
}
