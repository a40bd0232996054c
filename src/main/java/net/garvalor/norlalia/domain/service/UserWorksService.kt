/*
 * Contract that fetches a user together with that user's works as one Pair in a single
 * asynchronous result.
 */
package net.garvalor.norlalia.domain.service

import io.reactivex.Single
import net.garvalor.norlalia.model.api.NorlaliaUser
import net.garvalor.norlalia.model.api.NorlaliaWork

interface UserWorksService {
    fun getUserWorks(userId: Int): Single<Pair<NorlaliaUser, List<NorlaliaWork>>>
}
