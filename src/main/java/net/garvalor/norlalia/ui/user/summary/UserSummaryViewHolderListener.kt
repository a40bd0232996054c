/*
 * Callbacks from a user-summary row, keyed by user id and thumbnail index.
 */
package net.garvalor.norlalia.ui.user.summary

interface UserSummaryViewHolderListener {
    fun clickFollow(userId: Int)

    fun clickUser(userId: Int)

    fun clickWork(
        userId: Int,
        workIndex: Int
    )
}
