/*
 * Keeps canvas states for undo and redo in one list, with the newest entry at index 0 and a
 * pointer to the current one. push drops entries the pointer has moved past and inserts at the
 * front. undo moves toward older entries and redo toward newer ones, each returning a copy() of
 * the entry reached.
 */
package net.garvalor.norlalia.ui.draw.canvas

class CanvasHistoryManager {
    private val histories: MutableList<History> = mutableListOf()
    /**
     * Index of the current state: 0 means nothing is undone, and undo never lets it pass size - 1.
     */
    private var pointer: Int = 0

    fun push(history: History) {
        // Drop the entries that were undone before adding a new one
        repeat(pointer) {
            histories.removeAt(0)
        }
        pointer = 0
        // The list peaks at 101 entries: at 100 this test fails and the add makes 101; at 101 the
        // oldest is removed first.
        if (MAX_UNDO_COUNT < histories.size) {
            histories.removeAt(histories.size - 1)
        }
        histories.add(0, history)
    }

    fun last(): History? {
        if (histories.size <= pointer) return null
        return histories[pointer].copy()
    }

    fun undo(): History? {
        // With entries [C, B, A] and pointer 0, undo returns B, then A, then null because pointer
        // 2 equals size - 1.
        if (histories.size == 0 || histories.size - 1 <= pointer) return null
        pointer++
        return histories[pointer].copy()
    }

    fun redo(): History? {
        if (pointer < 1) return null
        pointer--
        return histories[pointer].copy()
    }

    companion object {
        private const val MAX_UNDO_COUNT = 100
    }
}
