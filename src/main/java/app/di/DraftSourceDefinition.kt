/*
 * Registers one shared DraftSourceImpl under its own class type, with the "io"-qualified
 * dependency last.
 */
package app.di

import org.koin.core.module.Module
import org.koin.core.qualifier.named
import account.DraftSourceImpl

@Suppress("UNUSED_VARIABLE", "SpellCheckingInspection")
val DraftSourceDefinition: Module.() -> Unit = {
    single { DraftSourceImpl(get(), get(), get(named("io"))) }
}
