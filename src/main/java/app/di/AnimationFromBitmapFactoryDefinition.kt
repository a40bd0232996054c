/*
 * Registers a Koin factory, so each lookup builds a new AnimationFromBitmapFactory whose fourth
 * argument is the "main"-qualified dependency.
 */
package app.di

import app.data2.AnimationFromBitmapFactory
import org.koin.core.module.Module
import org.koin.core.qualifier.named

@Suppress("UNUSED_VARIABLE", "SpellCheckingInspection")
val AnimationFromBitmapFactoryDefinition: Module.() -> Unit = {
    factory { AnimationFromBitmapFactory(get(), get(), get(), get(named("main"))) }
}
