/*
 * Sends a drawing width and height, completing or failing.
 */
package net.garvalor.norlalia.service

import io.reactivex.rxjava3.core.Completable

interface PostDrawSizeService {
    fun execute(width: Int, height: Int): Completable
}
