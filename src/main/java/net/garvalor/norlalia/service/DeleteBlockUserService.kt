/*
 * Declares removing a user block; the result is a users, count and flag triple.
 */
package net.garvalor.norlalia.service

import io.reactivex.rxjava3.core.Single
import net.garvalor.norlalia.model.api.NorlaliaUser

interface DeleteBlockUserService {
    fun execute(userId: Int): Single<Triple<List<NorlaliaUser>, Int, Boolean>>
}
