/*
 * Creates one canvas and one animation through the import factories so the current schema holds
 * rows, then closes the app's database. It rewinds the file to version 23 by removing what version
 * 24 added. Reopening through NorlaliaDatabaseFactory must then run the upgrade: both rows come
 * back with their sizes, and the file reports version 24.
 */
package net.garvalor.norlalia.service.localdata

import android.database.sqlite.SQLiteDatabase
import android.graphics.Bitmap
import android.graphics.Color
import app.data2.BitmapImportFactory
import app.settings.AppSettings
import net.garvalor.norlalia.common.model.application.DrawType
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.qualifier.named
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testsupport.KoinReset

/** Opening a database of version 23 upgrades it to 24 and keeps its drawings. */
@RunWith(RobolectricTestRunner::class)
class NorlaliaDatabaseMigrationTest {
    @get:Rule val koinReset = KoinReset()

    @Test
    fun upgradeFromVersion23KeepsRows() {
        val context = RuntimeEnvironment.getApplication()
        val koin = GlobalContext.get()
        // Width and height differ, 4 and 3, so the later checks also show the stored sizes are not
        // swapped.
        val picture = Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }
        val canvas = koin.get<BitmapImportFactory>(named(DrawType.CANVAS.value)).create(picture, "${Color.RED}", 0, "a", 0).blockingGet()
        val animation = koin.get<BitmapImportFactory>(named(DrawType.ANIMATION.value)).create(picture, "${Color.RED}", 0, "b", 0).blockingGet()
        // Closed first, so the raw SQLite handle below edits the file without the app's connection
        // open on it.
        koin.get<IDatabase>().close()
        // Back to version 23: without the frame options of version 24.
        SQLiteDatabase.openDatabase(context.getDatabasePath("norlalia.db").path, null, SQLiteDatabase.OPEN_READWRITE).use {
            it.execSQL("DROP TABLE AnimationFrameOptions")
            it.execSQL("ALTER TABLE Animations DROP COLUMN frameSeconds")
            // Writing the user version last marks the file as 23, so the next open through the
            // factory finds an older schema and upgrades it.
            it.version = 23
        }

        val database = NorlaliaDatabaseFactory.create(context, koin.get<AppSettings>())
        assertEquals(4, database.canvasDao().findById(canvas.id)!!.canvas.width)
        assertEquals(3, database.animationDao().findById(animation.id)!!.animation.height)
        assertEquals(24, database.openHelper.readableDatabase.version)
        database.close()
    }
}
