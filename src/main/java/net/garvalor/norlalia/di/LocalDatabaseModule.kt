/*
 * Dagger module supplying CanvasDao by calling canvasDao() on the database that
 * NorlaliaDatabase.getDatabase() returns, once per request.
 */
package net.garvalor.norlalia.di

import dagger.Module
import dagger.Provides
import net.garvalor.norlalia.model.CanvasDao
import net.garvalor.norlalia.model.NorlaliaDatabase

@Module
class LocalDatabaseModule {
    @Provides
    fun provideCanvasDao(): CanvasDao {
        return NorlaliaDatabase.getDatabase().canvasDao()
    }
}
