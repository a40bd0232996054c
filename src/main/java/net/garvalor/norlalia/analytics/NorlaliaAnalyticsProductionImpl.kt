/*
 * Forwards each analytics call to Firebase. Events and screen views go to Firebase Analytics, and
 * their formatted text goes to the Crashlytics log and the debug logger. User properties also
 * become Crashlytics custom keys.
 */
package net.garvalor.norlalia.analytics

import android.content.Context
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import net.garvalor.norlalia.logger.NorlaliaLogger

/** 本番用の実装。Firebase Analytics と Crashlytics に送信する */
class NorlaliaAnalyticsProductionImpl(
    private val context: Context,
    private val logger: NorlaliaLogger
) : NorlaliaAnalytics {

  /**
   * イベントをログする
   * @param logEvent [LogEvent]
   */
  override fun logEvent(logEvent: LogEvent) {
    FirebaseAnalytics.getInstance(context).logEvent(logEvent.name, logEvent.args)
    // The Crashlytics log keeps a trail of events that is attached to crash reports.
    FirebaseCrashlytics.getInstance().log(logEvent.toFormattedString())
    logger.d(NorlaliaAnalytics.TAG, logEvent.toFormattedString())
  }

  /**
   * スクリーンイベントをログする
   * @param screen [Screen]
   */
  override fun logScreenEvent(screen: Screen) {
    // Screen views are sent as ordinary events named "viewed_" plus the screen name value, so
    // "home" yields "viewed_home".
    FirebaseAnalytics.getInstance(context).logEvent("viewed_${screen.name.value}", screen.args)
    FirebaseCrashlytics.getInstance().log(screen.toFormattedString())
    logger.d(NorlaliaAnalytics.TAG, screen.toFormattedString())
  }

  /**
   * ユーザプロパティを設定する
   * @param key キー
   * @param value 値
   */
  override fun setUserProperty(key: String, value: String) {
    FirebaseAnalytics.getInstance(context).setUserProperty(key, value)
    // The same pair is mirrored into Crashlytics, and unlike the other methods nothing is written
    // to the logger.
    FirebaseCrashlytics.getInstance().setCustomKey(key, value)
  }
}
