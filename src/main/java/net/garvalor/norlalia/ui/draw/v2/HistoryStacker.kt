/*
 * Undo/redo stack of History snapshots with the newest at index 0 and pointer marking the current
 * one. push drops entries newer than pointer, which form the redo branch, and resets pointer. undo
 * moves toward older entries and redo moves back; both return copies.
 */
package net.garvalor.norlalia.ui.draw.v2

class HistoryStacker() {

    private val histories = mutableListOf<History>()

    private var pointer: Int = 0

    fun push(history: History) {
        for (i in 0 until pointer) {
            histories.removeAt(0)
        }
        pointer = 0
        // Trims the oldest entry before adding once more than 100 are held, so the list holds at
        // most 101.
        if (100 < histories.size) {
            histories.removeAt(histories.size - 1)
        }
        histories.add(0, history)
    }

    fun last(): History? {
        return if (histories.size > pointer) {
            histories[pointer].copy()
        } else {
            null
        }
    }

    fun undo(): History? {
        return if (histories.size == 0 || histories.size - 1 <= pointer) {
            null
        } else {
            histories[++pointer].copy()
        }
    }

    fun redo(): History? {
        return if (pointer < 1) {
            null
        } else {
            histories[--pointer].copy()
        }
    }
}
