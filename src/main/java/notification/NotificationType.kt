/*
 * Two notification categories, each carrying a lowercase string value.
 */
package notification

enum class NotificationType(val value: String) {
    ALL("all"),
    THREADS("threads")
}
