/*
 * Round-trips a fully filled palette through Java object streams in memory. The copy is then
 * compared by equals, by the nested user's name and by the hex string built from its colors.
 */
package net.garvalor.norlalia.model.api

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream

/** The ui generation's API palette (its palette lists' model) is Serializable, as a serializable extra or a saved bundle writes it. */
@RunWith(RobolectricTestRunner::class)
class NorlaliaPaletteTest {
    @get:org.junit.Rule val koinReset = testsupport.KoinReset()
    @Test
    fun paletteWithItsUserAndColorsIsWrittenAndReadWithJavaSerialization() {
        val palette = NorlaliaPalette(
            7, NorlaliaUser(id = 3, name = "author"), "sea", "blue tones",
            listOf(ColorCode(0, 64, 255, 255), ColorCode(255, 255, 255, 255)),
            2, "https://example.invalid/sea.png", 1600000000, false, false
        )
        val bytes = ByteArrayOutputStream().also { out -> ObjectOutputStream(out).use { it.writeObject(palette) } }.toByteArray()
        val read = ObjectInputStream(ByteArrayInputStream(bytes)).use { it.readObject() } as NorlaliaPalette
        assertEquals(palette, read)
        assertEquals("author", read.user.name)
        // The first three values of each ColorCode become two hex digits each, and the codes are
        // joined by commas. For example, (0, 64, 255) gives 0040ff, and the fourth value does not
        // appear.
        assertEquals("0040ff,ffffff", read.getHexColors())
    }
}
