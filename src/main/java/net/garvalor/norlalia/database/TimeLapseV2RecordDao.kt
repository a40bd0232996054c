/*
 * Room access to time_lapse_record_v2: inserts records, reads those of one canvas and clears the
 * whole table.
 */
package net.garvalor.norlalia.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import net.garvalor.norlalia.model.TimeLapseV2Record

@Dao
interface TimeLapseV2RecordDao {
    /**
     * There is no ORDER BY, so SQLite returns these rows in no guaranteed order.
     */
    @Query("SELECT * FROM time_lapse_record_v2 WHERE canvas_id = :canvasId")
    fun findAllByCanvasId(canvasId: Int): List<TimeLapseV2Record>

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertAll(vararg timeLapseRecords: TimeLapseV2Record)

    @Query("DELETE FROM time_lapse_record_v2")
    fun deleteAll()
}
