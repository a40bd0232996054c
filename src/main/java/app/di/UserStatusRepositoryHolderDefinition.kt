/*
 * Registers a factory that builds a new UserStatusRepositoryHolder from a caller-passed
 * UserStatusActivityViewModel and the container's appSettings.
 */
package app.di

import app.recommend.UserStatusActivityViewModel
import app.recommend.UserStatusRepositoryHolder
import org.koin.core.module.Module

/**
 * A lookup without the view model parameter cannot build the holder.
 */
@Suppress("UNUSED_VARIABLE", "SpellCheckingInspection")
val UserStatusRepositoryHolderDefinition: Module.() -> Unit = {
    factory { (fragmentViewModel: UserStatusActivityViewModel) ->
        UserStatusRepositoryHolder(
            fragmentViewModel = fragmentViewModel,
            appSettings = get()
        )
    }
}
