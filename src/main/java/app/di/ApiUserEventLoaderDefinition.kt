/*
 * Binds one shared ApiUserEventLoader to the UserEventLoader type, so consumers must request the
 * interface; its third argument is the "io"-qualified dependency.
 */
package app.di

import app.userevents.ApiUserEventLoader
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import app.userevents.UserEventLoader

@Suppress("UNUSED_VARIABLE", "SpellCheckingInspection")
val ApiUserEventLoaderDefinition: Module.() -> Unit = {
    single<UserEventLoader> { ApiUserEventLoader(get(), get(), get(named("io"))) }
}
