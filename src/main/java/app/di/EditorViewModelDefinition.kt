/*
 * Registers a factory that builds a new UserStatusPresenter on every lookup.
 */
package app.di

import app.recommend.UserStatusFragmentViewModel
import app.recommend.UserStatusNavigator
import app.recommend.UserStatusPresenter
import app.recommend.UserStatusView
import org.koin.core.module.Module

/**
 * Parameters are destructured by position, so callers must pass view, navigator and fetcher in
 * this order; named arguments keep the other five tied to the right constructor parameters.
 */
@Suppress("UNUSED_VARIABLE", "SpellCheckingInspection")
val EditorViewModelDefinition: Module.() -> Unit = {
    factory { (view: UserStatusView, navigator: UserStatusNavigator, fetcher: UserStatusFragmentViewModel) ->
        UserStatusPresenter(
            view = view,
            navigator = navigator,
            fetcher = fetcher,
            repository = get(),
            resourceProvider = get(),
            workHolder = get(),
            appSettings = get(),
            tracker = get()
        )
    }
}
