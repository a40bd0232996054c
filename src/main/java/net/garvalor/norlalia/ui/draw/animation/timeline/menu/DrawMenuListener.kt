/*
 * Declares one callback taking a menu key and a title.
 */
package net.garvalor.norlalia.ui.draw.animation.timeline.menu

interface DrawMenuListener {

    fun onClickMenuDrawMenuListener(key: String, title: String)
}
