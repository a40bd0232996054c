package app.di

import org.koin.core.module.Module
import org.koin.core.qualifier.named
import account.UserSearchSourceImpl

/**
 * Single; the last argument is resolved under the "io" qualifier.
 */
@Suppress("UNUSED_VARIABLE", "SpellCheckingInspection")
val PaletteSyncDefinition: Module.() -> Unit = {
    single { UserSearchSourceImpl(get(), get(), get(named("io"))) }
}
