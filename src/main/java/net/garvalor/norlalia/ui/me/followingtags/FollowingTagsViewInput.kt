/*
 * Lets the presenter show a text message on the screen.
 */
package net.garvalor.norlalia.ui.me.followingtags

interface FollowingTagsViewInput {
    fun showMessage(message: String)
}
