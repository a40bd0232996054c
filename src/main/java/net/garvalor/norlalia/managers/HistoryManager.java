package net.garvalor.norlalia.managers;

import java.util.ArrayList;
import java.util.List;

import net.garvalor.norlalia.models.History;
import net.garvalor.norlalia.models.Pixels;

/**
 * History
 */
public class HistoryManager {
    /** シングルトンインスタンス */
    private static HistoryManager sInstance = new HistoryManager();
    /** 最大の履歴保持数 */
    private static final int MAX_HISTORY_SIZE = 20;

    /** 履歴格納部 */
    private List<History> mHistories;
    /** 現在の履歴位置 */
    private int pointer;

    private HistoryManager() {
        super();
        init();
    }

    public static HistoryManager getInstance() {
        return sInstance;
    }

    private void init() {
        mHistories = new ArrayList<>();
        pointer = -1;
    }

    /**
     *  履歴追加
     * @param colorMap 履歴追加したい状態
     */
    public void add(final int[][] colorMap) {
        // The entry is recorded before this returns, so callers may change colorMap afterwards.
        add(new History(new Pixels(colorMap)));
    }

    /**
     * Undoの履歴があるかないか
     * @return 履歴が存在するかどうか
     */
    public synchronized boolean hasUndoHistory() {
        // pointer 0 is the first recorded state, which cannot be undone past. -1 means the history
        // is empty.
        return pointer > 0;
    }

    /**
     * Redoの履歴があるかないか
     * @return 履歴が存在するかどうか
     */
    public synchronized boolean hasRedoHistory() {
        return pointer < mHistories.size() - 1;
    }

    /**
     * 履歴追加
     * @param history 追加したい履歴
     */
    synchronized private void add(History history) {
        if (history == null)
            throw new IllegalArgumentException("history is null");

        // Adding after an undo drops the redo branch. With 5 entries and pointer 2, entries 3 and
        // 4 are removed.
        if (pointer + 1 < mHistories.size()) {
            mHistories.subList(pointer + 1, mHistories.size()).clear();
        }

        // A state equal to the current entry is skipped. With pointer -1 it is always added.
        if (pointer < 0 || !history.pixels.equals(mHistories.get(pointer).pixels)) {
            mHistories.add(history);
            ++pointer;
            if (mHistories.size() > MAX_HISTORY_SIZE) {
                mHistories.remove(0);
                --pointer;
            }
        }
    }

    /**
     * 前の履歴に戻す
     */
    synchronized public History undo() {
        if (!hasUndoHistory()) return null;

        // Moves the pointer back first, then returns the entry that is now current.
        return mHistories.get(--pointer);
    }

    /**
     * 将来の履歴までいく
     */
    synchronized public History redo() {
        if (!hasRedoHistory()) return null;

        // Moves the pointer forward first, then returns the entry that is now current.
        return mHistories.get(++pointer);
    }

    /**
     * 履歴リセット
     */
    synchronized public void reset() {
        init();
    }
}
