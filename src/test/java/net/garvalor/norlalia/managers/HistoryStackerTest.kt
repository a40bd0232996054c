package net.garvalor.norlalia.managers

import org.junit.Assert.assertArrayEquals
import org.junit.Test

/** The offline app's undo list. */
class HistoryStackerTest {
    @Test
    fun undoAfterTwoQuickAddsGivesTheFirst() {
        val stacker = HistoryStacker()
        // Holding the stacker's lock keeps a recording thread waiting, so only what add records
        // before it returns counts.
        val undone = synchronized(stacker) {
            stacker.add(arrayOf(intArrayOf(1)))
            stacker.add(arrayOf(intArrayOf(2)))
            stacker.undo()
        }

        assertArrayEquals(arrayOf(intArrayOf(1)), undone?.pixels?.colorMap)
    }
}
