/*
 * Exercises the offline models' persistence under Robolectric. Canvas goes through save, lookup by
 * id, the latest row, update by saving again, count and delete. Pallet goes through lookup by its
 * server id, listing order, delete and the latest row. The count of 1 holds only if no other
 * canvas rows exist when the test runs.
 */
package net.garvalor.norlalia.models

import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Date

/** The offline app keeps canvases and palettes with ActiveAndroid (its SQLite stand-in). */
@RunWith(RobolectricTestRunner::class)
class CanvasAndPalletStoreTest {
    @get:org.junit.Rule val koinReset = testsupport.KoinReset()
    @Test
    fun canvasIsSavedLoadedUpdatedAndDeleted() {
        val canvas = Canvas("cat", 16, 3, "0,1,2", Date(1000), Date(2000))
        val id = canvas.save()

        val loaded = Canvas.findById(id)
        assertEquals("cat", loaded.title)
        assertEquals(16, loaded.size)
        assertEquals(3, loaded.dotCount)
        assertEquals("0,1,2", loaded.pixelData)
        assertEquals(Date(2000), loaded.updatedAt)
        assertEquals(id, Canvas.findAtLast().id)

        loaded.title = "dog"
        // Saving a loaded canvas again updates its row instead of adding one, as the count of 1
        // below shows.
        loaded.save()
        assertEquals("dog", Canvas.findById(id).title)
        assertEquals(1, Canvas.count())

        Canvas.deleteById(id)
        assertNull(Canvas.findById(id))
    }

    @Test
    fun palletIsFoundByServerIdAndListedOldestFirst() {
        Pallet().apply { palletId = 7; name = "sea"; createdOn = "2016-02-01"; colors = "1,2"; image = byteArrayOf(1, 2); official = true }.save()
        Pallet().apply { palletId = 8; name = "sky"; createdOn = "2016-01-01"; colors = "3" }.save()

        val sea = Pallet.findByPalletId(7)
        assertEquals("sea", sea.name)
        assertArrayEquals(byteArrayOf(1, 2), sea.image)
        assertEquals(true, sea.official)
        // Listing follows createdOn, not insert order: sky's earlier createdOn puts it before sea
        // even though sea was saved first.
        assertEquals(listOf("sky", "sea"), Pallet.findAll().map { it.name })

        Pallet.deleteByPalletId(7)
        assertNull(Pallet.findByPalletId(7))
        assertEquals("sky", Pallet.findAtLast().name)
    }
}
