package app.tutorial

/**
 * Leaves the post tutorial once its last page is done.
 */
interface TutorialNavigator {
    fun navigateNext()
}
