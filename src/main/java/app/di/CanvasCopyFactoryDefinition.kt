/*
 * Binds one shared CanvasCopyFactoryImpl to the CanvasCopyFactory type; it is built from five
 * unqualified dependencies and the "main"-qualified one.
 */
package app.di

import app.data2.CanvasCopyFactoryImpl
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import app.data2.CanvasCopyFactory

@Suppress("UNUSED_VARIABLE", "SpellCheckingInspection")
val CanvasCopyFactoryDefinition: Module.() -> Unit = {
    single<CanvasCopyFactory> { CanvasCopyFactoryImpl(get(), get(), get(), get(), get(), get(named("main"))) }
}
