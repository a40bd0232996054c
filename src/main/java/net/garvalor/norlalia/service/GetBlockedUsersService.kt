package net.garvalor.norlalia.service

import io.reactivex.rxjava3.core.Single
import net.garvalor.norlalia.model.api.NorlaliaUser

/**
 * The Int is the server-side maximum, not the size of the list.
 */
interface GetBlockedUsersService {
    // user list, max block users count, and whether ads are removed.
    fun execute(): Single<Triple<List<NorlaliaUser>, Int, Boolean>>
}
