/*
 * Callbacks for moving between tutorial pages, each given the reporting page's position.
 */
package app.draw

interface TutorialStepListener {
    fun onPreviousStep(position: Int)

    fun onNextStep(position: Int)
}
