/*
 * Lets the picker presenter close its screen, with or without returning a chosen Draw.
 */
package net.garvalor.norlalia.ui.common.selectcanvasimage

import net.garvalor.norlalia.ui.draw.drawcommon.Draw

interface SelectCanvasImageViewInput {
    fun close()
    fun sendResultAndClose(draw: Draw)
}
