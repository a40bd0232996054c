package net.garvalor.norlalia.analytics

/** アナリティクスのイベント送信 */
interface NorlaliaAnalytics {

  /**
   * イベントをログする
   * @param logEvent [LogEvent]
   */
  fun logEvent(logEvent: LogEvent)

  /**
   * スクリーンイベントをログする
   * @param screen [Screen]
   */
  fun logScreenEvent(screen: Screen)

  /**
   * ユーザプロパティを設定する
   * @param key キー
   * @param value 値
   */
  fun setUserProperty(key: String, value: String)

  /**
   * TAG is shared by both implementations, so all analytics debug output appears under one tag.
   */
  companion object {
    const val TAG: String = "NorlaliaAnalytics"
  }
}
