/*
 * Lets the presenter show a one-off text message.
 */
package net.garvalor.norlalia.ui.me.blockedormutedusers.taltedex

interface TalteDexViewInput {

    fun showMessage(message: String)
}
