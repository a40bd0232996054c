/*
 * Declares an operation on a user id yielding users, a count and a flag.
 */
package net.garvalor.norlalia.service

import io.reactivex.rxjava3.core.Single
import net.garvalor.norlalia.model.api.NorlaliaUser

interface DeleteMuteUserService {
    fun execute(userId: Int): Single<Triple<List<NorlaliaUser>, Int, Boolean>>
}
