/*
 * Declares one Completable operation that receives a whole palette model.
 */
package net.garvalor.norlalia.service

import io.reactivex.rxjava3.core.Completable
import net.garvalor.norlalia.model.api.NorlaliaPalette

interface DownloadPaletteService {
    fun execute(palette: NorlaliaPalette): Completable
}
