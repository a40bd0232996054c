/*
 * Contract for muting a user, reporting only completion or error.
 */
package net.garvalor.norlalia.service

import io.reactivex.rxjava3.core.Completable

interface PostMuteUserService {
    fun execute(userId: Int): Completable
}
