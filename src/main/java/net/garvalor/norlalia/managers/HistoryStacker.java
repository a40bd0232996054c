package net.garvalor.norlalia.managers;

import java.util.ArrayList;
import java.util.List;

import net.garvalor.norlalia.models.History;
import net.garvalor.norlalia.models.Pixels;

/**
 * 履歴を保持しておくクラス
 */
public class HistoryStacker {

    private static final int DEFAULT_MAX_HISTORY_SIZE = 20;

    private List<History> mHistories;
    private int pointer;

    public HistoryStacker() {
        init();
    }

    private void init() {
        mHistories = new ArrayList<>();
        pointer = -1;
    }

    /**
     * Each call records on the calling thread before it returns, so calls are recorded in call
     * order and colorMap is read at call time.
     */
    public void add(final int[][] colorMap) {

        add(new History(new Pixels(colorMap)));
    }

    public synchronized boolean hasUndoHistory() {
        // Index 0 is the base state: undo can step back to it but never past it, so one entry
        // alone gives no undo.
        return pointer > 0;
    }

    public synchronized boolean hasRedoHistory() {
        return pointer < mHistories.size() - 1;
    }

    /**
     * Adding after an undo drops the redo entries above pointer, so redo is unavailable after any
     * new add.
     */
    private synchronized void add(History history) {
        if (history == null)
            throw new IllegalArgumentException("history is null");

        // pointerが途中なら以降を削除する
        if (pointer + 1 < mHistories.size()) {
            mHistories.subList(pointer + 1, mHistories.size()).clear();
        }

        // 既に最後の履歴と同じなら追加しない
        if (pointer < 0 || !history.pixels.equals(mHistories.get(pointer).pixels)) {
            // The duplicate check runs whenever there is a last entry; at pointer -1 the entry is
            // always appended.
            mHistories.add(history);
            pointer++;
        }
    }

    public synchronized History undo() {
        return !hasUndoHistory() ? null : mHistories.get(--pointer);
    }

    public synchronized History redo() {
        return !hasRedoHistory() ? null : mHistories.get(++pointer);
    }
}
