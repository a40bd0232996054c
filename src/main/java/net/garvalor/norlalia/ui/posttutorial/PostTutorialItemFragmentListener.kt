/*
 * Lets an item fragment report its button click and page position.
 */
package net.garvalor.norlalia.ui.posttutorial

interface PostTutorialItemFragmentListener {
    fun onClickButton(position: Int)
}
