/*
 * Declares the UI actions that the root consumers trigger on the screen.
 */
package root

interface RootView {

    fun showProgress()

    fun openHome()

    fun showOnboarding()

    fun showNicknamePrompt()
}
