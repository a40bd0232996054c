/*
 * Saves a time-lapse frame of a canvas. On subscription it loads the canvas and its layers by id.
 * When the recording rules pass, it inserts a record holding the createImageByteArray output, the
 * canvas size and the current time. The work runs on the injected scheduler.
 */
package net.garvalor.norlalia.service

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Scheduler
import net.garvalor.norlalia.database.CanvasDao
import net.garvalor.norlalia.database.TimeLapseV2RecordDao
import net.garvalor.norlalia.model.TimeLapseV2Record

class InsertTimeLapseRecordServiceImpl(
    private val canvasDao: CanvasDao,
    private val timeLapseRecordDao: TimeLapseV2RecordDao,
    private val timeService: TimeService,
    private val settingService: SettingService,
    private val scheduler: Scheduler
) : InsertTimeLapseRecordService {

    override fun execute(canvasId: Int): Completable =
        Completable
            .create { emitter ->
                val canvasAndLayers = canvasDao.findById(canvasId)
                // Only the recorded canvas is captured, once every 10 history steps
                if (canvasId == settingService.timeLapseV2RecordedCanvasId &&
                    canvasAndLayers.canvas.historyCount % 10 == 0
                ) {
                    // For example, a historyCount of 20 or 0 records a frame, and 25 does not.
                    timeLapseRecordDao.insertAll(
                        TimeLapseV2Record(
                            canvasId = canvasId,
                            image = canvasAndLayers.createImageByteArray(),
                            width = canvasAndLayers.canvas.width,
                            height = canvasAndLayers.canvas.height,
                            createdAt = timeService.getCurrentTime()
                        )
                    )
                }
                // Completes whether or not a frame was saved; any exception thrown in the block is
                // signalled as an error by Completable.create.
                emitter.onComplete()
            }.subscribeOn(scheduler)
}
