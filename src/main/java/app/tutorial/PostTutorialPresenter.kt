package app.tutorial

import analytics.AnalyticsTracker
import tutorial.NotificationSettingsState
import tutorial.PageEventListener

/**
 * Holds what the post tutorial screen shares with its pages: where to go when done, the page
 * state, and the tracker for the tutorial's screens and events.
 */
class PostTutorialPresenter(
    val navigator: TutorialNavigator,
    val pageEventListener: PageEventListener,
    val state: NotificationSettingsState,
    val tracker: AnalyticsTracker,
)
