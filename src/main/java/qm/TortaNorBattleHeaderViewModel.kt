package qm

/**
 * Header of a battle event: the banner, the description and each team's name, colour, points and
 * tag.
 */
data class TortaNorBattleHeaderViewModel(
    val bannerImageUrl: String,
    val description: String,
    val teamOneName: String,
    val teamOneColor: Int,
    val teamOnePoint: Int,
    val teamOneTag: String,
    val teamTwoName: String,
    val teamTwoColor: Int,
    val teamTwoPoint: Int,
    val teamTwoTag: String,
)
