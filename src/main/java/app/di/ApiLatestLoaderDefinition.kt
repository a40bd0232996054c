package app.di

import app.userevents.ApiLatestLoader
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import app.userevents.LatestLoader

/**
 * Single; the third argument is the "io"-qualified dependency.
 */
@Suppress("UNUSED_VARIABLE", "SpellCheckingInspection")
val ApiLatestLoaderDefinition: Module.() -> Unit = {
    single<LatestLoader> { ApiLatestLoader(get(), get(), get(named("io"))) }
}
