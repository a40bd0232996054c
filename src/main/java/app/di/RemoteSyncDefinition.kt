package app.di

import app.userevents.ApiLatestLoader
import org.koin.core.module.Module
import org.koin.core.qualifier.named

/**
 * Single; the third argument is the "io"-qualified dependency.
 */
@Suppress("UNUSED_VARIABLE", "SpellCheckingInspection")
val RemoteSyncDefinition: Module.() -> Unit = {
    single { ApiLatestLoader(get(), get(), get(named("io"))) }
}
