/*
 * Registers one shared PaletteDaoHolder, built from one unqualified dependency and the
 * "io"-qualified one.
 */
package app.di

import app.data2.PaletteDaoHolder
import org.koin.core.module.Module
import org.koin.core.qualifier.named

@Suppress("UNUSED_VARIABLE", "SpellCheckingInspection")
val PaletteDaoHolderDefinition: Module.() -> Unit = {
    single { PaletteDaoHolder(get(), get(named("io"))) }
}
