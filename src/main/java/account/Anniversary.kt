/*
 * Holds one anniversary result for display or comparison.
 */
package account

data class Anniversary(
    val isAnniversaryDay: Boolean,
    val profileImageUrl: String,
    val yearCount: Int,
    val untilDays: Int
) {

    /**
     * Prints all four fields in the same form a data class would produce.
     */
    override fun toString(): String {
        return "Anniversary(isAnniversaryDay=$isAnniversaryDay, profileImageUrl=$profileImageUrl, yearCount=$yearCount, untilDays=$untilDays)"
    }
}
