/*
 * Holds no state; the activity creates one and passes it to the presenter.
 */
package net.garvalor.norlalia.ui.posttutorial

class PostTutorialViewModel {

}
