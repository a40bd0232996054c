/*
 * Contract returning a Triple of users, an Int and a Boolean.
 */
package net.garvalor.norlalia.service

import io.reactivex.rxjava3.core.Single
import net.garvalor.norlalia.model.api.NorlaliaUser

interface GetTalteDexService {
    fun execute(): Single<Triple<List<NorlaliaUser>, Int, Boolean>>
}
