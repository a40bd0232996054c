/*
 * Registers one shared AppUrlParser, which needs no dependencies from the container.
 */
package app.di

import app.data2.AppUrlParser
import org.koin.core.module.Module

@Suppress("UNUSED_VARIABLE", "SpellCheckingInspection")
val WorkTitleHistoryDefinition: Module.() -> Unit = {
    single { AppUrlParser() }
}
