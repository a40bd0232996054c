/*
 * Navigator lets the presenter close the activity; View declares no members.
 */
package net.garvalor.norlalia.ui.posttutorial

/**
 * チュートリアルに関する契約クラス
 */
interface PostTutorialContract {
    interface Navigator {
        fun superFinish()
    }

    interface View
}
