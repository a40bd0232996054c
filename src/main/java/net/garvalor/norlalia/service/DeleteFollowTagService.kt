/*
 * Declares unfollowing a tag, emitting the list of followed tags afterwards.
 */
package net.garvalor.norlalia.service

import io.reactivex.rxjava3.core.Single
import net.garvalor.norlalia.model.api.FollowingTag

interface DeleteFollowTagService {
    fun execute(tagString: String): Single<List<FollowingTag>>
}
