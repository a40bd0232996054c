package pagination

import io.reactivex.rxjava3.core.Single
import net.garvalor.norlalia.common.model.api.user.NorlaliaUser

interface BlockedUsersSource {
    /**
     * Takes no parameters and returns a Single per call.
     */
    fun source(): Single<Triple<List<NorlaliaUser>, Int, Boolean>>
}
