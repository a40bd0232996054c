/*
 * Decides from the stored sign-up time whether an account anniversary lies within three days of
 * now. A year gap of zero rules out accounts created this calendar year. Then the day gap, with
 * the sign-up date moved into the current year, picks the case.
 */
package account

import java.util.Date
import kotlin.math.abs
import app.settings.AppSettings

class AnniversarySourceImpl(
    private val clock: Clock,
    private val settings: AppSettings,
    private val dateCalculator: DateDiffCalculator
) : AnniversarySource {

    override fun loadAnniversary(): Anniversary? {
        // userCreatedAt is stored in seconds, and the multiplication gives the milliseconds that
        // Date expects.
        val createdAt = settings.userCreatedAt * 1000L

        // Despite its name, this Date is the sign-up moment, not the present.
        val today = Date(createdAt)
        val yearDiff = dateCalculator.yearDifference(clock.now(), today)

        // 今年登録したばかりの人は記念日にしない
        if (yearDiff == 0) return null

        val dayDiff =
            dateCalculator.dayDifference(clock.now(), Date(settings.userCreatedAt * 1000L))

        // Positive means the anniversary has passed; for example, now June 10 and sign-up June 12
        // give -2, so isAnniversaryDay is false and untilDays is 2.
        return when (dayDiff) {
            // The anniversary is today or up to three days past, so it counts as the day itself.
            0, 1, 2, 3 -> Anniversary(
                true,
                settings.userProfileImageUrl,
                dateCalculator.yearDifference(
                    clock.now(),
                    Date(settings.userCreatedAt * 1000L)
                ),
                abs(dayDiff)
            )
            -3, -2, -1 -> Anniversary(
                false,
                settings.userProfileImageUrl,
                dateCalculator.yearDifference(
                    clock.now(),
                    Date(settings.userCreatedAt * 1000L)
                ),
                abs(dayDiff)
            )
            else -> null
        }
    }
}
