/*
 * Contract for a Single that emits a palette count.
 */
package net.garvalor.norlalia.service

import io.reactivex.rxjava3.core.Single

interface GetMyPalettesCountService {
    fun execute(): Single<Int>
}
