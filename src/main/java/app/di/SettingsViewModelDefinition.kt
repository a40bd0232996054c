package app.di

import org.koin.core.module.Module
import root.RootPresenter

/**
 * Factory: newAuthRequired must be passed through parametersOf and is never looked up in the
 * graph; all other arguments resolve by type.
 */
@Suppress("UNUSED_VARIABLE", "SpellCheckingInspection")
val SettingsViewModelDefinition: Module.() -> Unit = {
    factory { (newAuthRequired: Boolean) ->
        RootPresenter(
            newAuthRequired = newAuthRequired,
            authRepository = get(),
            api = get(),
            logger = get(),
            appSettings = get(),
            loader = get(),
            paletteListFactory = get(),
            authManager = get(),
            context = get(),
            sharedApplicationModel = get(),
            applicationConfigSource = get()
        )
    }
}
