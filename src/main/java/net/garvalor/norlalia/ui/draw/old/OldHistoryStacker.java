/*
 * Keeps a bounded undo/redo list of color-map snapshots, with a pointer at the current one. Adding
 * a snapshot drops any redo entries past the pointer and skips a snapshot equal to the current
 * one. Once more than 20 are held, it evicts the oldest. Undo and redo move the pointer one step
 * and return the entry there, or null at either end.
 */
package net.garvalor.norlalia.ui.draw.old;

import java.util.ArrayList;
import java.util.List;

public class OldHistoryStacker {
    private static final int DEFAULT_MAX_HISTORY_SIZE = 20;
    private List<OldHistory> mHistories;
    /**
     * Index of the current snapshot; -1 while the list is empty.
     */
    private int pointer;

    public OldHistoryStacker() {
        init();
    }

    private void init() {
        mHistories = new ArrayList<>();
        pointer = -1;
    }

    /**
     * The copy is made before this returns, so colorMap may change afterwards.
     */
    public void add(int[][] colorMap) {
        add(new OldHistory(new OldPixels(colorMap)));
    }

    public synchronized boolean hasUndoHistory() {
        // Undo needs an older entry to go back to, so a single snapshot gives no undo.
        return pointer > 0;
    }

    public synchronized boolean hasRedoHistory() {
        return pointer < (mHistories.size() - 1);
    }

    private synchronized void add(OldHistory history) {
        if (history == null) {
            throw new IllegalArgumentException("history is null");
        }
        // ポインタが末尾じゃない場合はredoのために残しておいた履歴を削除
        if (pointer + 1 < mHistories.size()) {
            mHistories.subList(pointer + 1, mHistories.size()).clear();
        }
        // Runs after trimming, so the comparison is against the entry that stays current.
        if (pointer >= 0 && history.equalPixels(mHistories.get(pointer).pixels)) {
            return;
        }
        mHistories.add(history);
        pointer++;
        // Eviction example: the 21st add makes the size 21 with pointer 20. Removing index 0
        // shifts every entry down, so the pointer drops to 19.
        if (mHistories.size() > DEFAULT_MAX_HISTORY_SIZE) {
            mHistories.remove(0);
            pointer--;
        }
    }

    public synchronized OldHistory undo() {
        if (!hasUndoHistory()) {
            return null;
        }
        return mHistories.get(--pointer);
    }

    public synchronized OldHistory redo() {
        if (!hasRedoHistory()) {
            return null;
        }
        return mHistories.get(++pointer);
    }

}
