package app.history

class CommandHistory<T> {

  private val undoStack = ArrayList<DrawCommand>()
  private val history = ArrayList<DrawCommand>()

  fun pushUndo(command: DrawCommand) {
    undoStack.add(0, command)
  }

  fun recordCommand(command: DrawCommand, clearUndo: Boolean) {
    if (clearUndo) undoStack.clear()
    // Newest entries sit at the front, so the oldest one is dropped once over capacity
    if (HISTORY_SIZE <= history.size) {
      history.removeLast()
    }
    // With HISTORY_SIZE 30 the trim starts at 30 entries, so the list holds at most 30.
    history.add(0, command)
  }

  companion object {
    private const val HISTORY_SIZE = 30
  }
}
