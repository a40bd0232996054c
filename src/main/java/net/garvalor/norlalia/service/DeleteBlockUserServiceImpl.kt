/*
 * Fetches an auth token, calls the delete-block endpoint with it, and maps the response into the
 * users list and the maxCount value. The current removeAds setting, read when the response
 * arrives, completes the triple. Errors from any step go through convertDomainException, and
 * subscription happens on the injected scheduler.
 */
package net.garvalor.norlalia.service

import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single
import net.garvalor.norlalia.api.NorlaliaApi
import net.garvalor.norlalia.auth.AuthService
import net.garvalor.norlalia.extension.convertDomainException
import net.garvalor.norlalia.model.api.NorlaliaUser

class DeleteBlockUserServiceImpl(private val auth: AuthService, private val api: NorlaliaApi, private val settingService: SettingService, private val scheduler: Scheduler) : DeleteBlockUserService {
    override fun execute(userId: Int): Single<Triple<List<NorlaliaUser>, Int, Boolean>> {
        return auth.getToken()
            .flatMap { token -> api.deleteBlock(token, userId) }
            .map { Triple(it.data.users, it.data.maxCount, settingService.removeAds) }
            .convertDomainException()
            .subscribeOn(scheduler)
    }
}
