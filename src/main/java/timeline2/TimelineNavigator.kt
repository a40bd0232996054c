/*
 * Opens timeline settings. TimelineFragment implements it, and TimelineViewModel holds it as a
 * nullable field.
 */
package timeline2

interface TimelineNavigator {
    fun openSettings()
}
