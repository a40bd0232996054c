/*
 * Callbacks HSVView sends during a drag: start, each new value, end.
 */
package net.garvalor.norlalia.ui.draw.v2

interface HSVViewListener {
    fun startedToChangeHSV()
    fun changeHSV(newHsv: HSV)
    fun finishedToChangeHSV()
}
