/*
 * Registers a Koin factory, so each lookup builds a new CanvasFromBitmapFactory whose fourth
 * argument is the "main"-qualified dependency.
 */
package app.di

import app.data2.CanvasFromBitmapFactory
import org.koin.core.module.Module
import org.koin.core.qualifier.named

@Suppress("UNUSED_VARIABLE", "SpellCheckingInspection")
val CanvasFromBitmapFactoryDefinition: Module.() -> Unit = {
    factory { CanvasFromBitmapFactory(get(), get(), get(), get(named("main"))) }
}
