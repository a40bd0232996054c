package net.garvalor.norlalia.ui.me.blockedormutedusers.blockedusers

/**
 * View side of the blocked users screen, used to show messages.
 */
interface BlockedUsersViewInput {
    /**
     * メッセージを表示する
     * @param message 表示するメッセージ
     */
    fun showMessage(message: String): Unit

}
