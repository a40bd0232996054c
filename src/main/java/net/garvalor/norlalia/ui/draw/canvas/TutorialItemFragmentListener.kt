/*
 * Receives a tutorial page's next and previous taps, along with that page's position.
 */
package net.garvalor.norlalia.ui.draw.canvas

interface TutorialItemFragmentListener {
    fun onClickNext(currentPosition: Int)
    fun onClickPrevious(currentPosition: Int)
}
