/*
 * Presenter-to-screen callbacks: show a message, open a Draw, search a tag.
 */
package net.garvalor.norlalia.ui.draw.neta.search.jalnerel

import net.garvalor.norlalia.ui.draw.drawcommon.Draw

interface JalneRelViewInput {
    fun showMessage(message: String)
    fun showDraw(draw: Draw)
    fun showSearchResultTag(tag: String)
}
