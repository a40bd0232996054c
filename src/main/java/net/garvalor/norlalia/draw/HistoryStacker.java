/*
 * Keeps up to twenty pixel snapshots for undo and redo, with pointer marking the current one.
 * Adding a snapshot drops any redo entries past the pointer. It then skips a snapshot equal to the
 * current one and evicts the oldest once the cap is exceeded.
 */
package net.garvalor.norlalia.draw;

import java.util.ArrayList;
import java.util.List;

import net.garvalor.norlalia.model.History;
import net.garvalor.norlalia.model.Pixels;

public class HistoryStacker {

    /**
     * 古いものから順番に入っている
     */
    private List<History> mHistories;
    /**
     * 履歴内での現在地
     */
    private int pointer;

    private static final int DEFAULT_MAX_HISTORY_SIZE = 20;

    public HistoryStacker() {
        init();
    }

    private void init() {
        mHistories = new ArrayList<>();
        pointer = -1;
    }

    public void add(final int[][] pixels) {
        // The entry is recorded before this returns.
        add(new History(new Pixels(pixels)));
    }

    public synchronized boolean hasUndoHistory() {
        // Index 0 is the oldest stored state, so undo needs an entry before the current one; on an
        // empty list pointer is -1 and this is false.
        return pointer > 0;
    }

    public synchronized boolean hasRedoHistory() {
        return pointer < mHistories.size() - 1;
    }

    private synchronized void add(final History history) {
        if (history == null) {
            throw new IllegalArgumentException("history is null");
        }

        if(pointer + 1 < mHistories.size()) {
            mHistories.subList(pointer+1, mHistories.size()).clear();
        }

        // The duplicate check requires pointer > 0, so a repeat of the very first snapshot is
        // still stored; equality relies on Pixels.equals.
        if (!(hasUndoHistory() && history.pixels.equals(mHistories.get(pointer).pixels))) {
            mHistories.add(history);
            ++pointer;
            // Example: with 20 entries and pointer 19, adding gives 21 entries and pointer 20,
            // then removing index 0 leaves 20 entries and pointer 19.
            if (mHistories.size() > DEFAULT_MAX_HISTORY_SIZE) {
                mHistories.remove(0);
                --pointer;
            }
        }
    }

    public synchronized History undo() {
        if (!hasUndoHistory()) return null;

        return mHistories.get(--pointer);
    }

    public synchronized History redo() {
        if (!hasRedoHistory()) return null;

        return mHistories.get(++pointer);
    }
}
