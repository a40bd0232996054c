/*
 * Contract that loads a user's profile together with that user's works, returned as a pair.
 */
package net.garvalor.norlalia.service

import io.reactivex.rxjava3.core.Single

import kotlin.Pair

import net.garvalor.norlalia.model.api.NorlaliaUser
import net.garvalor.norlalia.model.api.NorlaliaWork

interface GetUserAndUserWorksService {
    fun execute(userId: Int): Single<Pair<NorlaliaUser, List<NorlaliaWork>>>
}
