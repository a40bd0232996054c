/*
 * Builds a BlockedUsersMapper from one scope dependency; ThreadNoteModule registers it as a
 * single.
 */
package app.module.definitions

import blockedusers.BlockedUsersMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val ThreadRepositoryFactory: Scope.(ParametersHolder) -> BlockedUsersMapper = { BlockedUsersMapper(get()) }
