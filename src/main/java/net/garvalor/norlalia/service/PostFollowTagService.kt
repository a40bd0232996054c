/*
 * Contract for following a tag, yielding the resulting list of followed tags.
 */
package net.garvalor.norlalia.service

import io.reactivex.rxjava3.core.Single
import net.garvalor.norlalia.model.api.FollowingTag

interface PostFollowTagService {
    fun execute(tagString: String): Single<List<FollowingTag>>
}
