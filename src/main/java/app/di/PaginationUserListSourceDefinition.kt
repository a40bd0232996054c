/*
 * Registers one shared UserListSourceImpl under its own class type, with the "io"-qualified
 * dependency as its last argument.
 */
package app.di

import org.koin.core.module.Module
import org.koin.core.qualifier.named
import pagination.UserListSourceImpl

@Suppress("UNUSED_VARIABLE", "SpellCheckingInspection")
val PaginationUserListSourceDefinition: Module.() -> Unit = {
    single { UserListSourceImpl(get(), get(), get(), get(named("io"))) }
}
