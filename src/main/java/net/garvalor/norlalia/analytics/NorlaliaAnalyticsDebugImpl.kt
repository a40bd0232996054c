package net.garvalor.norlalia.analytics

import net.garvalor.norlalia.logger.NorlaliaLogger

/** デバッグ用の実装。ログ出力のみ行う */
class NorlaliaAnalyticsDebugImpl(private val logger: NorlaliaLogger) : NorlaliaAnalytics {

  /**
   * イベントをログする
   * @param logEvent [LogEvent]
   */
  override fun logEvent(logEvent: LogEvent) {
    // Nothing is sent to Firebase here; every call only writes a debug line.
    logger.d(NorlaliaAnalytics.TAG, logEvent.toFormattedString())
  }

  /**
   * スクリーンイベントをログする
   * @param screen [Screen]
   */
  override fun logScreenEvent(screen: Screen) {
    logger.d(NorlaliaAnalytics.TAG, screen.toFormattedString())
  }

  /**
   * ユーザプロパティを設定する
   * @param key キー
   * @param value 値
   */
  override fun setUserProperty(key: String, value: String) {
    // Key and value are logged verbatim as plain text.
    logger.d(NorlaliaAnalytics.TAG, "key: $key, value: $value")
  }
}
