/*
 * Receives an HSVView drag: start on down, each change, finish on up or cancel.
 */
package net.garvalor.norlalia.ui.draw.canvas

interface HSVViewListener {
    fun startedToChangeHSV()
    fun changeHSV(hsvType: Int, newHsv: HSV)
    fun finishedToChangeHSV()
}
