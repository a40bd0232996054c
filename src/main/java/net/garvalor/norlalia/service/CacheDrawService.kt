/*
 * Contract for turning a stored drawing id into an exported cache file, delivered asynchronously.
 */
package net.garvalor.norlalia.service

import io.reactivex.rxjava3.core.Single
import java.io.File

interface CacheDrawService {
    fun execute(drawId: Int): Single<File>
}
