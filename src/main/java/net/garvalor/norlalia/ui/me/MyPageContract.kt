/*
 * Declares the screen's view marker and share-navigation contract.
 */
package net.garvalor.norlalia.ui.me

interface MyPageContract {
    interface View

    /**
     * ユーザが反応を示したときに行う画面遷移を行う
     */
    interface Navigator {
        fun showShare(shareText: String)
    }
}
