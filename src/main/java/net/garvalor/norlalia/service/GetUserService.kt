/*
 * Contract for loading one user by id, returned together with that user's tab count info.
 */
package net.garvalor.norlalia.service

import io.reactivex.rxjava3.core.Single
import net.garvalor.norlalia.model.api.NorlaliaUser
import net.garvalor.norlalia.model.api.UserTabCountInfo

interface GetUserService {
    fun execute(userId: Int): Single<Pair<NorlaliaUser, UserTabCountInfo>>
}
