/*
 * Keeps undo and redo stacks of animation edits, newest at index 0. pushUndo records an edit and
 * by default clears redo. undo and redo pop the newest entry, or return null when empty.
 */
package net.garvalor.norlalia.ui.draw.animation

class AnimationHistoryManager {
  companion object {
    private const val maxHistoryCount = 30
  }

  private val redoHistories = mutableListOf<AnimationHistory>()
  private val undoHistories = mutableListOf<AnimationHistory>()

  fun removeAll() {
    redoHistories.clear()
    undoHistories.clear()
  }

  fun pushUndo(history: AnimationHistory, removeRedoHistories: Boolean = true) {
    if (removeRedoHistories) {
      redoHistories.clear()
    }
    // The oldest entry is trimmed only once the list is over 30, so it can hold 31: at size 30
    // nothing is removed, and the add makes 31.
    if (maxHistoryCount < undoHistories.size) {
      undoHistories.removeAt(undoHistories.lastIndex)
    }
    undoHistories.add(0, history)
  }

  fun pushRedo(history: AnimationHistory) {
    redoHistories.add(0, history)
  }

  fun undo() : AnimationHistory? {
    if (undoHistories.size == 0) return null
    return undoHistories.removeAt(0)
  }

  fun redo() : AnimationHistory? {
    if (redoHistories.size == 0) return null
    return redoHistories.removeAt(0)
  }
}
