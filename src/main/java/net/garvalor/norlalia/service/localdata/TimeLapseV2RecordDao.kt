/*
 * Fetches one canvas's time-lapse records, inserts records, or deletes them all without filtering
 * by canvas.
 */
package net.garvalor.norlalia.service.localdata

interface TimeLapseV2RecordDao {
    fun findAllByCanvasId(canvasId: Int): List<TimeLapseV2Record>

    fun insertAll(vararg records: TimeLapseV2Record)

    fun deleteAll()
}
