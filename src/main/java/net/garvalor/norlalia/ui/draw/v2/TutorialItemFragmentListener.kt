/*
 * Callbacks receiving a tutorial page's position on previous or next taps.
 */
package net.garvalor.norlalia.ui.draw.v2

interface TutorialItemFragmentListener {
    fun onClickPrevious(currentPosition: Int)
    fun onClickNext(currentPosition: Int)
}
