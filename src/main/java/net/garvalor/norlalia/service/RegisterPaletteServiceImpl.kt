/*
 * Saves a new palette from a bitmap, a title and a color string. The image is PNG-encoded to
 * bytes, the row is inserted through PaletteDao, and the same Palette object is then emitted. All
 * of this waits until subscription and runs on the injected scheduler.
 */
package net.garvalor.norlalia.service

import android.graphics.Bitmap
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single
import java.io.ByteArrayOutputStream
import java.util.Calendar
import net.garvalor.norlalia.database.PaletteDao
import net.garvalor.norlalia.model.Palette

class RegisterPaletteServiceImpl(
    private val paletteDao: PaletteDao,
    private val scheduler: Scheduler
) : RegisterPaletteService {

    override fun execute(title: String, colors: String, image: Bitmap): Single<Palette> {
        return Single.create<Palette> { emitter ->
            val stream = ByteArrayOutputStream()
            // PNG is lossless, so the quality value 100 has no effect.
            image.compress(Bitmap.CompressFormat.PNG, 100, stream)
            val now = Calendar.getInstance().time
            // The same instant fills both date fields, so a new palette starts with equal
            // timestamps.
            val palette = Palette(null, null, null, null, null, title, "", stream.toByteArray(), colors, false, now, now)
            paletteDao.insertAll(palette)
            emitter.onSuccess(palette)
        }.subscribeOn(scheduler)
    }

}
