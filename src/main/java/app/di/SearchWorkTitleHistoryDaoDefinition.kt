/*
 * Registers the DAO returned by IDatabase.searchWorkTitleHistoryDao as one shared instance under
 * that method's return type.
 */
package app.di

import net.garvalor.norlalia.service.localdata.IDatabase
import org.koin.core.module.Module

@Suppress("UNUSED_VARIABLE", "SpellCheckingInspection")
val SearchWorkTitleHistoryDaoDefinition: Module.() -> Unit = {
    single { get<IDatabase>().searchWorkTitleHistoryDao() }
}
