/*
 * Registers a factory that creates a new RootPresenter on every lookup, with newAuthRequired
 * passed as a lookup parameter.
 */
package app.di

import org.koin.core.module.Module
import root.RootPresenter

/**
 * Each get() takes its type from the matching constructor parameter, so all ten types must be
 * registered.
 */
@Suppress("UNUSED_VARIABLE", "SpellCheckingInspection")
val RootPresenterDefinition: Module.() -> Unit = {
    factory { (newAuthRequired: Boolean) ->
        RootPresenter(
            newAuthRequired,
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get()
        )
    }
}
