package app.draw

import net.garvalor.norlalia.ui.draw.canvas.SelectionHistory

/**
 * Index 0 holds the newest entry. The first redoCount entries are undone states waiting for redo.
 */
class HistoryStack {
    var history: ArrayList<SelectionHistory> = ArrayList()
    var redoCount = 0

    /**
     * Pushing discards every pending redo entry. The list never exceeds 31 entries, because
     * removal happens only when it already has more than 30.
     */
    fun push(selection: SelectionHistory) {
        for (i in 0 until redoCount) {
            history.removeAt(0)
        }
        redoCount = 0
        // Drop the oldest entry once the history is over its limit
        if (30 < history.size) {
            history.removeAt(history.size - 1)
        }
        history.add(0, selection)
    }
}
