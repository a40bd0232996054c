/*
 * Declares TimeLapseRecord storage: lookup by canvas id, varargs bulk insert, and deleting every
 * record.
 */
package net.garvalor.norlalia.database

import net.garvalor.norlalia.model.TimeLapseRecord

interface TimeLapseRecordDao {
    fun findAllByCanvasId(canvasId: Int): List<TimeLapseRecord>

    fun insertAll(vararg timeLapseRecords: TimeLapseRecord)

    fun deleteAll()
}
