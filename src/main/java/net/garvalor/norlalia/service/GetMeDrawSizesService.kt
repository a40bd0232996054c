/*
 * Contract for loading a list of DrawSize values as a Single.
 */
package net.garvalor.norlalia.service

import io.reactivex.rxjava3.core.Single

import net.garvalor.norlalia.model.api.DrawSize

interface GetMeDrawSizesService {
    fun execute(): Single<List<DrawSize>>
}
