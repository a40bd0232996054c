package net.garvalor.norlalia.service

import io.reactivex.rxjava3.core.Single
import net.garvalor.norlalia.model.Anniversary
import net.garvalor.norlalia.model.api.NorlaliaWork

/**
 * The first value is the Anniversary, the second the fetched works.
 */
interface GetAnniversaryService {
    // anniversary, diff days
    // list: list of norlalia post.
    fun execute(): Single<Pair<Anniversary, List<NorlaliaWork>>>
}
