/*
 * Turns a Draw into the UploadWorkInfo needed to upload it, delivered as a Single.
 */
package net.garvalor.norlalia.service

import io.reactivex.rxjava3.core.Single

import net.garvalor.norlalia.model.UploadWorkInfo
import net.garvalor.norlalia.ui.draw.drawcommon.Draw

interface GetUploadWorkInfoService {
    fun execute(draw: Draw): Single<UploadWorkInfo>
}
