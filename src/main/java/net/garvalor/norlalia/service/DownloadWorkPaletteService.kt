/*
 * Declares one operation on a NorlaliaWork that reports only completion or failure.
 */
package net.garvalor.norlalia.service

import io.reactivex.rxjava3.core.Completable

import net.garvalor.norlalia.model.api.NorlaliaWork

interface DownloadWorkPaletteService {
    fun execute(work: NorlaliaWork): Completable
}
