package net.garvalor.norlalia.ui.event.eventdetail

import net.garvalor.norlalia.model.api.NorlaliaUser
import net.garvalor.norlalia.model.api.NorlaliaUserEvent
import net.garvalor.norlalia.model.api.NorlaliaWork
import net.garvalor.norlalia.ui.draw.drawcommon.Draw

/**
 * ユーザーイベント詳細のViewInput
 */
interface UserEventDetailViewInput {
    /**
     * キャンバスのサイズを選択する画面に遷移させる
     */
    fun showSelectCanvasSize(userEventId: Int)

    /**
     * 作品の詳細へ遷移させる
     */
    fun showWorkDetail(work: NorlaliaWork)

    /**
     * ユーザーの詳細ページへ遷移させる
     */
    fun showUser(user: NorlaliaUser)

    /**
     * 描画画面へ遷移させる
     */
    fun showDraw(draw: Draw)

    /**
     * タグ検索画面へ遷移させる
     */
    fun showSearchResultTag(tag: String)

    /**
     * ユーザーイベントの編集画面へ遷移させる
     */
    fun navigateToEditEvent(userEvent: NorlaliaUserEvent)

    /**
     * イベントを結果にセットして画面を終了する
     */
    fun setResultAndFinish(event: NorlaliaUserEvent)

    /**
     * menuをセットする
     */
    fun setupMenu()

    /**
     * ユーザーが自分のイベントにアクセスしたときのメニューをセット
     */
    fun setupMyMenu()

    /**
     * ユーザーイベントの削除の確認ダイアログを表示する
     */
    fun showDeleteConfirmationDialog()

    /**
     * イベントの報告ダイアログを表示する
     */
    fun showReportEventDialog()

    /**
     * メッセージを表示する
     */
    fun showMessage(message: String)
}
