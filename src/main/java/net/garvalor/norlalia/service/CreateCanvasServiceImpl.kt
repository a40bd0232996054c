/*
 * Creates a canvas record in the local database and emits it as a Draw, all inside Single.create
 * on the injected scheduler. The canvas row is inserted, then read back as the last row to learn
 * its generated id. It is retitled when untitled, saved again, and then given three layers keyed
 * by that id.
 */
package net.garvalor.norlalia.service

import android.graphics.Color
import com.google.gson.GsonBuilder
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single
import net.garvalor.norlalia.R
import net.garvalor.norlalia.database.CanvasDao
import net.garvalor.norlalia.model.Canvas
import net.garvalor.norlalia.model.CanvasLayer
import net.garvalor.norlalia.ui.draw.canvas.ColorPalette
import net.garvalor.norlalia.ui.draw.drawcommon.Draw

class CreateCanvasServiceImpl(
    private val canvasDao: CanvasDao,
    private val timeService: TimeService,
    private val androidResourceService: AndroidResourceService,
    private val scheduler: Scheduler,
) : CreateDrawService {

    override fun execute(
        width: Int,
        height: Int,
        colors: String,
        userEventId: Int,
        tag: String,
        tortaNorId: Int,
        odaiId: Int
    ): Single<Draw> {
        return Single.create<Draw> { emitter ->
            val currentTime = timeService.getCurrentTime()
            val canvas = Canvas().apply {
                // An empty tag falls back to the default title resource; the id suffix is appended
                // only after insertion.
                title = tag.ifEmpty {
                    androidResourceService.getString(R.string.default_canvas_title)
                }
                this.width = width
                this.height = height
                this.colors = colors
                createdAt = currentTime
                updatedAt = currentTime
                // The background is set to white only when the parsed palette contains white;
                // otherwise the Canvas default stays.
                if (ColorPalette.create(colors).colors.contains(Color.WHITE)) {
                    backgroundColor = Color.WHITE
                }
                this.userEventId = userEventId
                // The tag is stored as a one-element JSON array, so "cat" becomes ["cat"]; with an
                // empty tag, tagsJson is left unset.
                if (tag.isNotEmpty()) tagsJson = GsonBuilder().create().toJson(listOf(tag))
                this.tortaNorId = tortaNorId
                this.odaiId = odaiId
            }

            canvasDao.insertAllCanvas(canvas)

            // The !! throws if no row is found, and Single.create delivers that as an error.
            val tempCanvas = canvasDao.findAtLast()!!.canvas
            // Untitled canvases get their database id appended to the default title
            if (tag.isEmpty()) {
                tempCanvas.title = tempCanvas.title + tempCanvas._id
            }

            canvasDao.updateAllCanvas(tempCanvas)
            // Each new canvas starts with three fully transparent layers
            for (i in 0 until 3) {
                // pixelData holds width*height comma-separated transparent values, so a 2x2 canvas
                // gives "0,0,0,0".
                canvasDao.insertAllCanvasLayers(
                    CanvasLayer(
                        canvasId = tempCanvas._id!!,
                        layerIndex = i,
                        pixelData = IntArray(width * height) { Color.TRANSPARENT }.joinToString(","),
                        isVisible = true,
                        isAlphaLock = false,
                    )
                )
            }

            emitter.onSuccess(Draw.convert(tempCanvas))
        }.subscribeOn(scheduler)
    }
}
