// Registrations: one per block; see build/excluded-sources.txt
package app.database

import net.garvalor.norlalia.service.localdata.IDatabase
import app.di.AnimationDaoDefinition
import app.di.CanvasDaoDefinition
import app.di.DatabaseDefinition
import app.di.SearchWorkTitleHistoryDaoDefinition
import net.garvalor.norlalia.service.localdata.AnimationDao
import net.garvalor.norlalia.service.localdata.CanvasDao
import org.koin.dsl.module

object DatabaseModule {
    /**
     * Each single registers one shared instance per Koin container, built by its definition object
     * on first request.
     */
    val module = module {
        single<IDatabase>(definition = DatabaseDefinition)
        single<AnimationDao>(definition = AnimationDaoDefinition)
        single<CanvasDao>(definition = CanvasDaoDefinition)
        // This registration is made by calling the definition inside the module block, not through
        // single.
        SearchWorkTitleHistoryDaoDefinition()
    }
}
