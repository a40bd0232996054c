/*
 * Holds the banner URL that EventDetailHeader shows for an event.
 */
package tortanor

data class TortaNorDetailHeaderViewModel(
    val bannerImageUrl: String
)
