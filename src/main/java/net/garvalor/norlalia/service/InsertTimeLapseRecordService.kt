/*
 * Declares the recording of a time-lapse frame for a canvas id, as a Completable.
 */
package net.garvalor.norlalia.service

import io.reactivex.rxjava3.core.Completable

interface InsertTimeLapseRecordService {
    fun execute(canvasId: Int): Completable
}
