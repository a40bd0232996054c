package net.garvalor.norlalia.service.localdata

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters

/**
 * The version must equal the end of the last Migration in NorlaliaDatabaseFactory. Raising it
 * requires adding a matching step there, such as 24→25.
 */
@Database(
    entities = [
        Canvas::class,
        Palette::class,
        SearchWorkTitleHistory::class,
        TimeLapseV2Record::class,
        CanvasLayer::class,
        Animation::class,
        AnimationLayerOptions::class,
        AnimationCell::class,
        AnimationFrameOptions::class,
    ],
    version = 24,
    exportSchema = false,
)
/**
 * DateConverter is registered for every entity and DAO in this database.
 */
@TypeConverters(DateConverter::class)
abstract class IDatabase : RoomDatabase() {
    abstract fun canvasDao(): CanvasDao

    abstract fun paletteDao(): PaletteDao

    abstract fun searchWorkTitleHistoryDao(): SearchWorkTitleHistoryDao

    abstract fun timeLapseRecordDao(): TimeLapseV2RecordDao

    abstract fun animationDao(): AnimationDao
}
