/*
 * Contract for loading a user record with its list of warnings, taking no user id.
 */
package net.garvalor.norlalia.service

import io.reactivex.rxjava3.core.Single
import net.garvalor.norlalia.model.api.NorlaliaUser
import net.garvalor.norlalia.model.api.UserWarning

interface GetUserStatusService {
    fun execute(): Single<Pair<NorlaliaUser, List<UserWarning>>>
}
