/*
 * Saves a canvas's current pixels, width, palette and edit time to the database. On every tenth
 * save of the canvas chosen for time-lapse recording, it also stores a frame. The canvas row is
 * loaded, changed in place and written back before the frame check runs, all on the given
 * scheduler.
 */
package net.garvalor.norlalia.service

import io.reactivex.Completable
import io.reactivex.Scheduler
import net.garvalor.norlalia.database.CanvasDao
import net.garvalor.norlalia.database.TimeLapseRecordDao
import net.garvalor.norlalia.model.TimeLapseRecord
import net.garvalor.norlalia.ui.draw.v2.ColorMap
import net.garvalor.norlalia.ui.draw.v2.ColorPalette

class UpdateCanvasPixelsServiceImpl(private val canvasDao: CanvasDao,
                                    private val timeLapseRecordDao: TimeLapseRecordDao,
                                    private val timeService: TimeService,
                                    private val settingService: SettingService,
                                    private val scheduler: Scheduler) : UpdateCanvasPixelsService {
    override fun execute(canvasId: Long, colorMap: ColorMap, colorPalette: ColorPalette): Completable = Completable.create {
        // Serialized once and shared by the canvas row and any time-lapse frame, so both hold
        // identical pixel data.
        val stringPixels = colorMap.getStringPixels()
        canvasDao.findById(canvasId.toInt()).canvas.apply {
            this.pixelData = stringPixels
            // width alone is set; height is kept only in time-lapse records.
            this.width = colorMap.width
            this.colors = colorPalette.stringColors()
            this.updatedAt = timeService.getCurrentTime()
            // Incremented before updateAllCanvas, so the saved count and the modulo check below agree.
            this.historyCount++
            canvasDao.updateAllCanvas(this)

            // Store a time-lapse frame every 10 edits of the canvas being recorded
            if (canvasId.toInt() == settingService.timeLapseV2RecordedCanvasId
                    && this.historyCount % 10 == 0) {
                // createdAt reads the clock again, so it can differ slightly from updatedAt.
                timeLapseRecordDao.insertAll(TimeLapseRecord(canvasId = canvasId.toInt(),
                        pixelData = stringPixels,
                        width = colorMap.width,
                        height = colorMap.height,
                        createdAt = timeService.getCurrentTime()))
            }
        }
        it.onComplete()
    }.subscribeOn(scheduler)
}
