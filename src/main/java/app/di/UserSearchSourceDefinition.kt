/*
 * Binds one shared UserSearchSourceImpl to the UserSearchSource type, with the "io"-qualified
 * dependency as its last argument.
 */
package app.di

import org.koin.core.module.Module
import org.koin.core.qualifier.named
import account.UserSearchSourceImpl
import account.UserSearchSource

@Suppress("UNUSED_VARIABLE", "SpellCheckingInspection")
val UserSearchSourceDefinition: Module.() -> Unit = {
    single<UserSearchSource> { UserSearchSourceImpl(get(), get(), get(named("io"))) }
}
