package app.di

import app.data2.AnimationRepository
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import app.data2.CanvasSizeFactory

/**
 * Single; the "io"-qualified dependency is the middle argument here, not the last.
 */
@Suppress("UNUSED_VARIABLE", "SpellCheckingInspection")
val AnimationRepositoryDefinition: Module.() -> Unit = {
    single<CanvasSizeFactory> { AnimationRepository(get(), get(named("io")), get()) }
}
