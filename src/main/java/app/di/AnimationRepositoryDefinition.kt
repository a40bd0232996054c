/*
 * Binds one shared AnimationExporter, built as an AnimationRepository whose second argument is the
 * dependency qualified "io".
 */
package app.di

import app.data2.AnimationRepository
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import app.data2.AnimationExporter

@Suppress("UNUSED_VARIABLE", "SpellCheckingInspection")
val AnimationRepositoryDefinition: Module.() -> Unit = {
    single<AnimationExporter> { AnimationRepository(get(), get(named("io")), get()) }
}
