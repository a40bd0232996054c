/*
 * The callback the presenter holds so it can ask its view to open a URL.
 */
package notification

interface NotificationLinkListener {
    fun openUrl(url: String)
}
