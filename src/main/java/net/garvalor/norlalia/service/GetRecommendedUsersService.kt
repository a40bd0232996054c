/*
 * Declares a one-shot fetch of recommended user summaries paired with a Boolean flag.
 */
package net.garvalor.norlalia.service

import io.reactivex.rxjava3.core.Single

import net.garvalor.norlalia.model.api.NorlaliaUserSummary

interface GetRecommendedUsersService {
    fun execute(): Single<Pair<List<NorlaliaUserSummary>, Boolean>>
}
