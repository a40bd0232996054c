/*
 * Declares the Room database over the eight listed entity tables and exposes one DAO for each
 * group of them.
 */
package net.garvalor.norlalia.database

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import net.garvalor.norlalia.model.Canvas
import net.garvalor.norlalia.model.CanvasLayer
import net.garvalor.norlalia.model.Palette
import net.garvalor.norlalia.model.SearchWorkTitleHistory
import net.garvalor.norlalia.model.TimeLapseV2Record
import net.garvalor.norlalia.ui.draw.animation.Animation
import net.garvalor.norlalia.ui.draw.animation.AnimationCell
import net.garvalor.norlalia.ui.draw.animation.AnimationLayerOptions

/**
 * Changing an entity's schema means raising version above 11, which Room checks against the schema
 * already on the device.
 */
@Database(
    entities = [
        SearchWorkTitleHistory::class,
        Palette::class,
        Canvas::class,
        CanvasLayer::class,
        Animation::class,
        AnimationCell::class,
        AnimationLayerOptions::class,
        TimeLapseV2Record::class,
    ],
    version = 11,
)
/**
 * Converters registered here apply to all entities and DAOs of this database, and the Date
 * parameters in the DAO queries are bound through them.
 */
@TypeConverters(
    DateConverter::class,
    LongArrayConverter::class,
)
abstract class IDatabase : RoomDatabase() {
    abstract fun searchWorkTitleHistoryDao(): SearchWorkTitleHistoryDao
    abstract fun paletteDao(): PaletteDao
    abstract fun canvasDao(): CanvasDao
    abstract fun animationDao(): AnimationDao
    abstract fun timeLapseRecordDao(): TimeLapseV2RecordDao
}
