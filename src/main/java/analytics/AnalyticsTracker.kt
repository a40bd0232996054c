/*
 * Records user attributes, viewed screens and named events for analytics.
 */
package analytics

interface AnalyticsTracker {
    fun setAttribute(key: String, value: String)
    fun trackScreen(screen: Action)
    fun trackEvent(event: TrackingEvent)
}
