/*
 * Adapts the localdata DAO to the editor's TimeLapseV2RecordDao interface. Reads and writes pass
 * straight through, and each record is rebuilt field by field between the model type and the
 * localdata type.
 */
package net.garvalor.norlalia.database

import net.garvalor.norlalia.model.TimeLapseV2Record
import net.garvalor.norlalia.service.localdata.TimeLapseV2Record as LocalRecord
import net.garvalor.norlalia.service.localdata.TimeLapseV2RecordDao as LocalDao

/**
 * The editor's TimeLapseV2RecordDao on the app's one database (service.localdata.IDatabase, same
 * TimeLapseV2Records table).
 */
class LocalTimeLapseV2RecordDao(private val dao: LocalDao) : TimeLapseV2RecordDao {

    override fun findAllByCanvasId(canvasId: Int): List<TimeLapseV2Record> =
        dao.findAllByCanvasId(canvasId).map { TimeLapseV2Record(it.id, it.canvasId, it.image, it.width, it.height, it.createdAt) }

    /**
     * Each record becomes a localdata record, and the list is then spread back into the vararg
     * call.
     */
    override fun insertAll(vararg timeLapseRecords: TimeLapseV2Record) =
        dao.insertAll(*timeLapseRecords.map { LocalRecord(it.id, it.canvasId, it.image, it.width, it.height, it.createdAt) }.toTypedArray())

    override fun deleteAll() = dao.deleteAll()
}
