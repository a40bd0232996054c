/*
 * Contract for fetching a user list by page number, with its count and ad-free flag.
 */
package pagination

import io.reactivex.rxjava3.core.Single
import net.garvalor.norlalia.common.model.api.user.NorlaliaUser

interface UserPageFetcher {
    fun fetchUsers(page: Int): Single<Triple<List<NorlaliaUser>, Int, Boolean>>
}
