/*
 * Keeps a newest-first list of selection snapshots and a pointer that counts undo steps taken.
 * undo moves the pointer toward older entries and redo moves it back; push drops any entries newer
 * than the pointer before it adds.
 */
package net.garvalor.norlalia.ui.draw.canvas

class SelectionHistoryStacker {
    private var histories = mutableListOf<SelectionHistory>()
    private var pointer: Int = 0

    fun push(history: SelectionHistory) {
        for (i in 0 until pointer) {
            histories.removeAt(0)
        }
        pointer = 0
        // The oldest entry is trimmed only when more than 30 are held, so the list peaks at 31: a
        // list of 31 drops to 30, then the add makes 31 again.
        if (30 < histories.size) {
            histories.removeAt(histories.size - 1)
        }
        histories.add(0, history)
    }

    fun last(): SelectionHistory? {
        return if (histories.size <= pointer) null else histories[pointer].copy()
    }

    fun undo(): SelectionHistory? {
        if (histories.size == 0 || histories.size - 1 <= pointer) return null
        val index = ++pointer
        return histories[index].copy()
    }

    fun redo(): SelectionHistory? {
        if (pointer < 1) return null
        val index = --pointer
        return histories[index].copy()
    }

    fun removeAll() {
        histories = mutableListOf()
        pointer = 0
    }
}
