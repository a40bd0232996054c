/*
 * Loads the user's works for the anniversary screen. Offline calls fail at once with a
 * NetworkNotConnected DomainException. Otherwise a token is fetched, up to 50 works are requested
 * for the stored user id, and the response is paired with anniversary data computed from the
 * account creation time. The pair holds the Anniversary and the returned work list. Errors pass
 * through convertDomainException, and subscription runs on the injected scheduler.
 */
package net.garvalor.norlalia.service

import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single
import net.garvalor.norlalia.R
import net.garvalor.norlalia.api.NorlaliaApi
import net.garvalor.norlalia.auth.AuthService
import net.garvalor.norlalia.extension.convertDomainException
import net.garvalor.norlalia.model.Anniversary
import net.garvalor.norlalia.model.DomainException
import net.garvalor.norlalia.model.DomainExceptionType
import net.garvalor.norlalia.model.api.NorlaliaWork
import net.garvalor.norlalia.network.Network
import java.util.Date
import kotlin.math.abs

class GetAnniversaryServiceImpl(
    private val auth: AuthService,
    private val api: NorlaliaApi,
    private val resourceService: AndroidResourceService,
    private val network: Network,
    private val settingService: SettingService,
    private val timeService: TimeService,
    private val calculateAnniversaryDate: CalculateAnniversaryDate,
    private val scheduler: Scheduler
) : GetAnniversaryService {
    override fun execute(): Single<Pair<Anniversary, List<NorlaliaWork>>> {
        return when {
            !network.isNetworkConnected() -> {
                Single.error(
                    DomainException(
                        DomainExceptionType.NetworkNotConnected(
                            resourceService.getString(
                                R.string.error_network_connectivity
                            )
                        )
                    )
                )
            }
            else -> {
                // The user id is read from settings inside flatMap, so it is the value at the time
                // the token arrives, not at the time execute was called.
                auth.getToken()
                    .flatMap { token ->
                        api.getOneYearWorks(
                            idToken = token,
                            id = settingService.userId,
                            count = 50
                        )
                    }
                    .map {
                        // Day and year offsets are computed when the response arrives, each with
                        // its own getCurrentTime call. The stored creation time is in seconds and
                        // is scaled to milliseconds for Date.
                        val diffDay = calculateAnniversaryDate.diffDay(
                            baseDate = timeService.getCurrentTime(),
                            targetDate = Date(settingService.userCreatedAt * 1000L)
                        )

                        // Days 0 through 3 count as the anniversary, the same window the carousel
                        // item uses for its celebration header. Negative offsets leave
                        // isAnniversary false and are passed on as their absolute value.
                        val isAnniversary = (diffDay in 0..3)

                        val anniversary = Anniversary(
                            isAnniversary,
                            settingService.userProfileImageUrl,
                            calculateAnniversaryDate.diffYear(
                                baseDate = timeService.getCurrentTime(),
                                targetDate = Date(settingService.userCreatedAt * 1000L)
                            ),
                            abs(diffDay),
                            it.data.postedWorkCount
                        )
                        anniversary to it.data.works
                    }
                    .convertDomainException()
                    .subscribeOn(scheduler)
            }
        }
    }
}
