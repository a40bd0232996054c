package app.data2

import app.api.toResult
import app.draw.data.DrawFileProvider
import app.draw.data.DrawResolver
import net.garvalor.norlalia.common.model.application.Draw
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single
import java.io.File

class DrawSaveFactoryImpl(
        val converter: DrawResolver,
        val fileWriter: DrawFileProvider,
        val scheduler: Scheduler) : DrawSaveFactory {

    /**
     * Writes the draw file, maps it to an UploadWorkInfo, then passes errors through
     * ApiErrors.toResult, all on scheduler.
     */
    override fun create(draw: Draw): Single<*> {
        // The file provider is on RxJava 2; its result is handed on to an RxJava 3 single.
        val fileSingle = Single.create<File> { emitter ->
            fileWriter.fetchDrawFile(draw).subscribe(emitter::onSuccess, emitter::onError)
        }
        val mapper = DrawPostRequestMapper(this, draw)
        return fileSingle.map(mapper).toResult().subscribeOn(this.scheduler)
    }
}
