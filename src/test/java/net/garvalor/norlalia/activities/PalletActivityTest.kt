/*
 * Saves one non-official palette and opens the palette list, expecting two rows: the built-in one
 * at position 0 and the saved one after it.
 */
package net.garvalor.norlalia.activities

import android.widget.ListView
import android.widget.TextView
import net.garvalor.norlalia.R
import net.garvalor.norlalia.models.Pallet
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The palette list: the built-in palette, then the saved ones. */
@RunWith(RobolectricTestRunner::class)
class PalletActivityTest {
    @get:org.junit.Rule val koinReset = testsupport.KoinReset()

    @Test
    fun savedPalettesFollowTheDefault() {
        Pallet().apply { name = "sea"; createdOn = "2016-02-01"; colors = "1,2"; official = false }.save()
        val list = Robolectric.buildActivity(PalletActivity::class.java).setup().get().findViewById<ListView>(R.id.pallet_list)!!
        assertEquals(2, list.adapter.count)
        // The row is built straight from the adapter at position 1, so the check does not depend
        // on the list having laid out its children.
        val row = list.adapter.getView(1, null, list)
        assertEquals("sea", row.findViewById<TextView>(R.id.title)!!.text.toString())
    }
}
