package app.data2

import app.api.ApiErrors
import draw.DrawConverter
import draw.DrawFileWriter
import net.garvalor.norlalia.common.model.application.Draw
import reactive.Scheduler
import single.Single
import single.SingleMap

class DrawSaveFactoryImpl(
        val converter: DrawConverter,
        val fileWriter: DrawFileWriter,
        val scheduler: Scheduler) : DrawSaveFactory {

    /**
     * Writes the draw file, maps it to a DrawPostRequest, then passes errors through
     * ApiErrors.wrap, all on scheduler.
     */
    override fun create(draw: Draw): Single<*> {
        val fileSingle = fileWriter.write(draw)
        val mapper = DrawPostRequestMapper(this, draw)
        return ApiErrors.wrap(SingleMap(fileSingle, mapper)).subscribeOn(this.scheduler)
    }
}
