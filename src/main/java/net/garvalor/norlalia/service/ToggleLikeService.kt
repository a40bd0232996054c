/*
 * Contract for toggling a like on a work, reporting only completion or failure.
 */
package net.garvalor.norlalia.service

import io.reactivex.rxjava3.core.Completable

import net.garvalor.norlalia.model.api.NorlaliaWork

interface ToggleLikeService {
    fun execute(work: NorlaliaWork): Completable
}
