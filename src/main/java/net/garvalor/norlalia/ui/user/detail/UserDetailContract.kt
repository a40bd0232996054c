/*
 * Declares the user detail screen's contract: a View that shows a user's contents, messages and
 * block or mute confirmations, and a Navigator for follower lists, sharing and closing.
 */
package net.garvalor.norlalia.ui.user.detail

/**
 * ユーザ情報画面に関するContract
 */
interface UserDetailContract {

    /**
     * View側の実装
     */
    interface View {

        fun showContents(userId: Int)

        fun showMessage(message: String)

        /**
         * Overload of showMessage that takes an Int id instead of message text.
         */
        fun showMessage(messageResId: Int)

        fun showConfirmBlock()

        fun showConfirmMute()
    }

    /**
     * 画面遷移を記述するクラス
     */
    interface Navigator {

        fun showFollowerUsers(userId: Int)

        fun showFollowedUsers(userId: Int)

        fun finish()

        fun share(text: String)
    }
}
