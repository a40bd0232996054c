/*
 * Builds the Room database file "norlalia.db" and registers one migration for each schema step
 * from version 1 to 24 on a single builder before calling build(). When an older file is opened,
 * Room runs the registered steps in order, from the stored version up to the version declared on
 * IDatabase. Each step is an anonymous Migration whose migrate method runs raw SQL on the open
 * SupportSQLiteDatabase. The settings object is read only inside the 16→17 step, and only when
 * that step runs. Queries on the main thread are allowed on the returned database.
 */
package net.garvalor.norlalia.service.localdata

import android.content.Context
import androidx.room.Room
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import app.settings.AppSettings

object NorlaliaDatabaseFactory {
    /**
     * Each call creates a new builder and a new database instance. The migrations capture
     * settingService, so the 16→17 column default comes from the setting's value when that
     * migration runs, not when create is called.
     */
    fun create(
        context: Context,
        settingService: AppSettings,
    ): IDatabase {
        // The file name identifies the on-disk database, so changing it would open a fresh, empty
        // file instead of the existing one.
        val builder = Room.databaseBuilder(context, IDatabase::class.java, "norlalia.db")

        // The new colors column is nullable and has no default, so every existing canvas row gets
        // NULL.
        builder.addMigrations(
            object : Migration(1, 2) {
                override fun migrate(database: SupportSQLiteDatabase) {
                    database.execSQL("ALTER TABLE Canvases ADD COLUMN colors TEXT")
                }
            },
        )
        builder.addMigrations(
            object : Migration(2, 3) {
                override fun migrate(database: SupportSQLiteDatabase) {
                    database.execSQL("ALTER TABLE Pallets ADD COLUMN image BLOB")
                }
            },
        )
        // The empty step still gives Room a path from version 3 to 4. Without it, a file stored at
        // version 3 could not reach any later version through this chain.
        builder.addMigrations(
            object : Migration(3, 4) {
                override fun migrate(database: SupportSQLiteDatabase) {
                    // do nothing
                }
            },
        )
        // Creates the Palettes table with NOT NULL image and colors columns. This step copies no
        // rows from the Pallets table, so Palettes starts empty.
        builder.addMigrations(
            object : Migration(4, 5) {
                override fun migrate(database: SupportSQLiteDatabase) {
                    database.execSQL(
                        "CREATE TABLE `Palettes` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `paletteId` INTEGER, `userId` INTEGER, `userName` TEXT, `title` TEXT NOT NULL, `text` TEXT NOT NULL, `image` BLOB NOT NULL, `colors` TEXT NOT NULL, `isDownloaded` INTEGER NOT NULL, `createdAt` INTEGER NOT NULL)",
                    )
                }
            },
        )

        builder.addMigrations(
            object : Migration(5, 6) {
                override fun migrate(database: SupportSQLiteDatabase) {
                    database.execSQL(
                        "CREATE TABLE `SearchWorkTitleHistories` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `title` TEXT NOT NULL, `lastSearchedAt` INTEGER NOT NULL)",
                    )
                }
            },
        )

        // SQLite requires a default when adding a NOT NULL column with ALTER TABLE, so existing
        // palettes get lastUsedAt 0.
        builder.addMigrations(
            object : Migration(6, 7) {
                override fun migrate(database: SupportSQLiteDatabase) {
                    database.execSQL(
                        "ALTER TABLE Palettes ADD COLUMN `lastUsedAt` INTEGER NOT NULL DEFAULT 0",
                    )
                }
            },
        )

        builder.addMigrations(
            object : Migration(7, 8) {
                override fun migrate(database: SupportSQLiteDatabase) {
                    database.execSQL(
                        "ALTER TABLE Canvases ADD COLUMN `tagsJson` STRING",
                    )
                }
            },
        )

        // Rebuilds Canvases from a column list that does not include tagsJson. After this step,
        // tagsJson is gone and every row's tags value is NULL.
        builder.addMigrations(
            object : Migration(8, 9) {
                override fun migrate(database: SupportSQLiteDatabase) {
                    // The step builds a copy table, moves the rows across, drops the original and
                    // renames the copy. The copy must be filled before the drop, or the rows are
                    // lost.
                    database.execSQL(
                        "CREATE TABLE Canvases_BackUp (`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `title` TEXT, `size` INTEGER, `pixel_data` TEXT, `created_at` INTEGER, `updated_at` INTEGER, `colors` TEXT, `tags` TEXT)",
                    )

                    // Copying _id keeps each canvas's row id, so values that refer to a canvas by
                    // id still match after the rebuild.
                    database.execSQL(
                        "INSERT INTO Canvases_BackUp (`_id`, `title`, `size`, `pixel_data`, `created_at`, `updated_at`, `colors`) SELECT `_id`, `title`, `size`, `pixel_data`, `created_at`, `updated_at`, `colors` FROM Canvases",
                    )

                    database.execSQL("DROP TABLE Canvases")
                    // The rename has to come after the drop, because the name Canvases is still
                    // taken until the old table is gone.
                    database.execSQL("ALTER TABLE Canvases_BackUp RENAME TO Canvases")
                }
            },
        )

        // workId is nullable with no default, so existing palettes get NULL.
        builder.addMigrations(
            object : Migration(9, 10) {
                override fun migrate(database: SupportSQLiteDatabase) {
                    database.execSQL(
                        "ALTER TABLE Palettes ADD COLUMN `workId` INTEGER",
                    )
                }
            },
        )

        // Adds a time-lapse table that stores frames as pixelData text, and gives every existing
        // canvas a historyCount of 0.
        builder.addMigrations(
            object : Migration(10, 11) {
                override fun migrate(database: SupportSQLiteDatabase) {
                    database.execSQL(
                        "CREATE TABLE `TimeLapseRecords` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `canvasId` INTEGER NOT NULL, `pixelData` TEXT NOT NULL, `width` INTEGER NOT NULL, `height` INTEGER NOT NULL, `createdAt` INTEGER NOT NULL)",
                    )
                    database.execSQL(
                        "ALTER TABLE Canvases ADD COLUMN `historyCount` INTEGER NOT NULL DEFAULT 0",
                    )
                }
            },
        )

        builder.addMigrations(
            object : Migration(11, 12) {
                override fun migrate(database: SupportSQLiteDatabase) {
                    // Existing canvases get 0 for the three integer columns and NULL for image.
                    database.execSQL(
                        "ALTER TABLE Canvases ADD COLUMN `backgroundColor` INTEGER NOT NULL DEFAULT 0",
                    )
                    database.execSQL(
                        "ALTER TABLE Canvases ADD COLUMN `activeLayerIndex` INTEGER NOT NULL DEFAULT 0",
                    )
                    database.execSQL(
                        "ALTER TABLE Canvases ADD COLUMN `needsUpdateImage` INTEGER NOT NULL DEFAULT 0",
                    )
                    database.execSQL(
                        "ALTER TABLE Canvases ADD COLUMN `image` BLOB",
                    )

                    // canvasId points at Canvases._id with cascading delete. Removing a canvas row
                    // therefore also removes its layer rows while foreign keys are enforced.
                    database.execSQL(
                        "CREATE TABLE `CanvasLayers` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `canvasId` INTEGER NOT NULL, `layerIndex` INTEGER NOT NULL, `pixelData` TEXT NOT NULL, `isVisible` INTEGER NOT NULL, FOREIGN KEY(`canvasId`) REFERENCES `Canvases`(`_id`) ON UPDATE NO ACTION ON DELETE CASCADE )",
                    )
                }
            },
        )

        builder.addMigrations(
            object : Migration(12, 13) {
                override fun migrate(database: SupportSQLiteDatabase) {
                    // TimeLapseV2Records stores each frame as an image BLOB rather than pixelData
                    // text. This step neither copies nor drops TimeLapseRecords.
                    database.execSQL(
                        "CREATE TABLE `TimeLapseV2Records` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `canvasId` INTEGER NOT NULL, `image` BLOB NOT NULL, `width` INTEGER NOT NULL, `height` INTEGER NOT NULL, `createdAt` INTEGER NOT NULL)",
                    )
                }
            },
        )

        builder.addMigrations(
            object : Migration(13, 14) {
                override fun migrate(database: SupportSQLiteDatabase) {
                    database.execSQL(
                        "ALTER TABLE CanvasLayers ADD COLUMN `isAlphaLock` INTEGER NOT NULL DEFAULT 0",
                    )
                }
            },
        )

        builder.addMigrations(
            object : Migration(14, 15) {
                override fun migrate(database: SupportSQLiteDatabase) {
                    database.execSQL(
                        "ALTER TABLE Canvases ADD COLUMN `userEventId` INTEGER NOT NULL DEFAULT 0",
                    )
                }
            },
        )

        // Creates three animation tables. IF NOT EXISTS keeps this step from failing if a table of
        // that name is already present. trimIndent strips the leading space in each one-line SQL
        // string.
        builder.addMigrations(
            object : Migration(15, 16) {
                override fun migrate(database: SupportSQLiteDatabase) {
                    database.execSQL(
                        """ CREATE TABLE IF NOT EXISTS `Animations` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `colors` TEXT NOT NULL, `width` INTEGER NOT NULL, `height` INTEGER NOT NULL, `title` TEXT NOT NULL, `tagsJson` TEXT NOT NULL, `createdAt` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, `activeLayerIndex` INTEGER NOT NULL, `activeFrameIndex` INTEGER NOT NULL, `backgroundColor` INTEGER NOT NULL, `userEventId` INTEGER NOT NULL)""".trimIndent(),
                    )
                    // Both AnimationLayerOptions and AnimationCells reference Animations.id, not
                    // _id as Canvases does. Each cascades on delete, so removing an animation
                    // removes its layer options and cells.
                    database.execSQL(
                        """ CREATE TABLE IF NOT EXISTS `AnimationLayerOptions` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `animationId` INTEGER NOT NULL, `layerIndex` INTEGER NOT NULL, `isVisible` INTEGER NOT NULL, FOREIGN KEY(`animationId`) REFERENCES `Animations`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )""".trimIndent(),
                    )
                    database.execSQL(
                        """ CREATE TABLE IF NOT EXISTS `AnimationCells` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `animationId` INTEGER NOT NULL, `frameIndex` INTEGER NOT NULL, `layerIndex` INTEGER NOT NULL, `width` INTEGER NOT NULL, `height` INTEGER NOT NULL, `pixelData` TEXT NOT NULL, `image` BLOB NOT NULL, FOREIGN KEY(`animationId`) REFERENCES `Animations`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )""".trimIndent(),
                    )
                }
            },
        )

        builder.addMigrations(
            object : Migration(16, 17) {
                override fun migrate(database: SupportSQLiteDatabase) {
                    // The default is written into the SQL text as read from the setting. For
                    // example, a setting of 12 gives every existing animation framesPerSeconds 12
                    // and makes 12 the column default.
                    database.execSQL(
                        "ALTER TABLE Animations ADD COLUMN `framesPerSeconds` INTEGER NOT NULL DEFAULT ${settingService.animationFramesPerSecond}",
                    )
                }
            },
        )

        // Replaces the single size column of Canvases with width and height, using the same copy,
        // drop and rename sequence as the 8→9 step.
        builder.addMigrations(
            object : Migration(17, 18) {
                override fun migrate(database: SupportSQLiteDatabase) {
                    database.execSQL(
                        "CREATE TABLE Canvases_BackUp (`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `title` TEXT, `width` INTEGER NOT NULL, `height` INTEGER NOT NULL, `pixel_data` TEXT, `created_at` INTEGER, `updated_at` INTEGER, `colors` TEXT, `tags` TEXT, `historyCount` INTEGER NOT NULL, `backgroundColor` INTEGER NOT NULL, `activeLayerIndex` INTEGER NOT NULL, `image` BLOB, `needsUpdateImage` INTEGER NOT NULL, `userEventId` INTEGER NOT NULL)",
                    )

                    // size is read twice, once for each new column. For example, a canvas of size
                    // 32 becomes width 32 and height 32.
                    database.execSQL(
                        "INSERT INTO Canvases_BackUp (`_id`, `title`, `width`, `height`, `pixel_data`, `created_at`, `updated_at`, `colors`, `tags`, `historyCount`, `backgroundColor`, `activeLayerIndex`, `image`, `needsUpdateImage`, `userEventId`) SELECT `_id`, `title`, `size` AS `width`, `size` AS height, `pixel_data`, `created_at`, `updated_at`, `colors`, `tags`, `historyCount`, `backgroundColor`, `activeLayerIndex`, `image`, `needsUpdateImage`, `userEventId` FROM Canvases",
                    )

                    database.execSQL("DROP TABLE Canvases")
                    database.execSQL("ALTER TABLE Canvases_BackUp RENAME TO Canvases")
                }
            },
        )

        builder.addMigrations(
            object : Migration(18, 19) {
                override fun migrate(database: SupportSQLiteDatabase) {
                    // Existing canvases and animations both get 0 in the new column.
                    database.execSQL(
                        "ALTER TABLE Canvases ADD COLUMN `tortaNorId` INTEGER NOT NULL DEFAULT 0",
                    )

                    database.execSQL(
                        "ALTER TABLE Animations ADD COLUMN `tortaNorId` INTEGER NOT NULL DEFAULT 0",
                    )
                }
            },
        )

        builder.addMigrations(
            object : Migration(19, 20) {
                override fun migrate(database: SupportSQLiteDatabase) {
                    // Existing canvases and animations both get 0 in the new column.
                    database.execSQL(
                        "ALTER TABLE Canvases ADD COLUMN `odaiId` INTEGER NOT NULL DEFAULT 0",
                    )

                    database.execSQL(
                        "ALTER TABLE Animations ADD COLUMN `odaiId` INTEGER NOT NULL DEFAULT 0",
                    )
                }
            },
        )

        builder.addMigrations(
            object : Migration(20, 21) {
                override fun migrate(database: SupportSQLiteDatabase) {
                    // Existing layers get a NULL image and a transparency of 0.0.
                    database.execSQL(
                        "ALTER TABLE CanvasLayers ADD COLUMN `image` BLOB",
                    )
                    database.execSQL(
                        "ALTER TABLE CanvasLayers ADD COLUMN `transparency` REAL NOT NULL DEFAULT 0",
                    )
                }
            },
        )

        builder.addMigrations(
            object : Migration(21, 22) {
                override fun migrate(database: SupportSQLiteDatabase) {
                    // Existing canvases get a NULL background image, a visibility flag of 0 and a
                    // transparency of 0.0.
                    database.execSQL(
                        "ALTER TABLE Canvases ADD COLUMN `backgroundImageData` BLOB",
                    )
                    database.execSQL(
                        "ALTER TABLE Canvases ADD COLUMN `backgroundImageIsVisible` INTEGER NOT NULL DEFAULT 0",
                    )
                    database.execSQL(
                        "ALTER TABLE Canvases ADD COLUMN `backgroundImageTransparency` REAL NOT NULL DEFAULT 0",
                    )
                }
            },
        )

        builder.addMigrations(
            object : Migration(22, 23) {
                override fun migrate(database: SupportSQLiteDatabase) {
                    // Existing animation layer options get a transparency of 0.0.
                    database.execSQL(
                        "ALTER TABLE AnimationLayerOptions ADD COLUMN `transparency` REAL NOT NULL DEFAULT 0",
                    )
                }
            },
        )

        builder.addMigrations(
            object : Migration(23, 24) {
                override fun migrate(database: SupportSQLiteDatabase) {
                    // Existing animations get a frameSeconds of 0.0.
                    database.execSQL(
                        "ALTER TABLE Animations ADD COLUMN `frameSeconds` REAL NOT NULL DEFAULT 0",
                    )

                    // Holds a seconds value per frameIndex for each animation, and its rows are
                    // deleted along with their animation.
                    database.execSQL(
                        """ CREATE TABLE IF NOT EXISTS `AnimationFrameOptions` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `animationId` INTEGER NOT NULL, `frameIndex` INTEGER NOT NULL, `seconds` REAL NOT NULL, FOREIGN KEY(`animationId`) REFERENCES `Animations`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )""".trimIndent(),
                    )
                }
            },
        )

        // This turns off Room's check that throws when a query runs on the main thread. DAO calls
        // made from the UI thread then run there and block it until they finish.
        builder.allowMainThreadQueries()

        // Building does not open the file. The migrations run when the database is first opened.
        return builder.build()
    }
}
