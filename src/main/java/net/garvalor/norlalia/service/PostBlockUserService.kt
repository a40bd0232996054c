/*
 * Blocks a user by id and signals completion or failure.
 */
package net.garvalor.norlalia.service

import io.reactivex.rxjava3.core.Completable

interface PostBlockUserService {
    fun execute(userId: Int): Completable
}
