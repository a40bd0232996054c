/*
 * Builds the anniversary carousel entry from the account creation time. The whole years since
 * creation give the anniversary number, and the day offset chooses a countdown header, a
 * celebration header or nothing.
 */
package net.garvalor.norlalia.service

import net.garvalor.norlalia.R
import net.garvalor.norlalia.model.api.AnniversaryCarouselItem
import java.util.Date
import kotlin.math.abs

class GetAnniversaryCarouselItemImpl(
    private val timeService: TimeService,
    private val settingService: SettingService,
    private val resourceService: AndroidResourceService,
    private val calculateAnniversaryDate: CalculateAnniversaryDate
) : GetAnniversaryCarouselItem {
    override fun execute(): AnniversaryCarouselItem? {
        // userCreatedAt is multiplied by 1000 because Date takes milliseconds, so the stored value
        // is treated as seconds.
        val diffYear = calculateAnniversaryDate.diffYear(
            baseDate = timeService.getCurrentTime(),
            targetDate = Date(settingService.userCreatedAt * 1000L)
        )

        // A zero year difference returns null before the day offset is ever computed.
        if (diffYear == 0) {
            return null
        }

        val diffDay = calculateAnniversaryDate.diffDay(
            baseDate = timeService.getCurrentTime(),
            targetDate = Date(settingService.userCreatedAt * 1000L)
        )
        // Offsets -3 to -1 show the countdown with the absolute day count, so -2 fills the
        // template with the year and 2. Offsets 0 to 3 show the celebration, and any other offset
        // returns null.
        return when (diffDay) {
            -3, -2, -1 -> {
                AnniversaryCarouselItem(
                    imageResourceId = R.drawable.anniversary_count_down_header,
                    title = resourceService.getString(
                        R.string.anniversary_count_down,
                        diffYear,
                        abs(diffDay)
                    )
                )
            }
            0, 1, 2, 3 -> {
                AnniversaryCarouselItem(
                    imageResourceId = R.drawable.anniversary_celebration_header,
                    title = resourceService.getString(
                        R.string.anniversary_celebration,
                        diffYear
                    )
                )
            }
            else -> {
                null
            }
        }
    }
}
