/*
 * Declares uploading a new image and colors for a work, emitting the resulting work.
 */
package net.garvalor.norlalia.service

import io.reactivex.rxjava3.core.Single

import java.io.File

import net.garvalor.norlalia.model.api.NorlaliaWork

interface UpdateWorkImageService {
    fun execute(workId: Int, file: File, colors: String): Single<NorlaliaWork>
}
