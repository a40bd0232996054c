package app.data2

import io.reactivex.rxjava3.functions.Function
import net.garvalor.norlalia.common.model.api.palette.NorlaliaPalette
import net.garvalor.norlalia.common.model.application.PagingKey
import net.garvalor.norlalia.service.localdata.Palette
import java.io.IOException
import java.util.Calendar
import java.util.Date

class PaletteResponseMapper(
        val factory: PaletteSyncFactoryImpl) : Function<Pair<List<NorlaliaPalette>, PagingKey>, List<Palette>> {

    @Throws(IOException::class)
    override fun apply(page: Pair<List<NorlaliaPalette>, PagingKey>): List<Palette> {
        val palettes = page.first
        val factory = this.factory
        return palettes.map { palette ->
            val time = Calendar.getInstance().time
            val id = palette.id
            val userId = palette.user.id
            val userName = palette.user.name
            val title = palette.title
            val text = palette.text
            // Waits for the image download on the current thread. An interrupt disposes the
            // download; one failed image download fails the whole mapping, and no palette in the
            // batch is returned.
            val body = factory.apiClient.getRawUrl(palette.imageUrl).blockingGet()
            val image = body.use { it.source().inputStream().readBytes() }
            val colors = palette.colors
            // The API value is in seconds and Date takes milliseconds, so for example 1700 becomes
            // 1700000 ms.
            val createdAt = Date(palette.createdAt * 1000L)
            Palette(null, id, null, userId, userName, title, text, image, colors, true, createdAt, time)
        }
    }
}
