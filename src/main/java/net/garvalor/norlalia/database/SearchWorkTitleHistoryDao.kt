/*
 * Room access to the search_work_title_history table, listed by last use and looked up or removed
 * by exact title.
 */
package net.garvalor.norlalia.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import net.garvalor.norlalia.model.SearchWorkTitleHistory

@Dao
interface SearchWorkTitleHistoryDao {
    /**
     * A row whose key already exists is skipped, so an existing entry is changed through
     * updateAll.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertAll(vararg searchWorkTitleHistory: SearchWorkTitleHistory)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun updateAll(vararg searchWorkTitleHistory: SearchWorkTitleHistory)

    @Query("SELECT * FROM search_work_title_history ORDER BY last_used_at DESC")
    fun findAll(): List<SearchWorkTitleHistory>

    @Query("SELECT * FROM search_work_title_history WHERE title = :title")
    fun findByTitle(title: String): SearchWorkTitleHistory

    @Query("DELETE FROM search_work_title_history WHERE title = :title")
    fun deleteByTitle(title: String)
}
