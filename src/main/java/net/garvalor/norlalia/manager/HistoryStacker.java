package net.garvalor.norlalia.manager;

import java.util.ArrayList;
import java.util.List;

import net.garvalor.norlalia.model.History;
import net.garvalor.norlalia.model.Pixels;

/**
 * Linear undo/redo list. pointer indexes the current state and is -1 only while the list is empty.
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
     * pixelsを取り出して履歴に積む
     *
     * @param colorMap 積む画像
     */
    public void add(int[][] colorMap) {
        // Each call stacks on the calling thread, in call order. The list and pointer are only
        // touched inside the synchronized methods.
        add(new History(new Pixels(colorMap)));
    }

    /**
     * undo履歴があるかどうかを返す
     *
     * @return undo履歴があるかどうか
     */
    public synchronized boolean hasUndoHistory() {
        // Requires pointer 1 or more. Entry 0 is the oldest state, which undo returns to but never
        // steps below.
        return pointer > 0;
    }

    /**
     * redo履歴があるかどうかを返す
     *
     * @return redo履歴があるかどうか
     */
    public synchronized boolean hasRedoHistory() {
        return pointer < mHistories.size() - 1;
    }

    private synchronized void add(History history) {
        if (history == null) {
            throw new IllegalArgumentException("history is null");
        }

        // 1つ以上redo履歴があったら削除
        if (pointer + 1 < mHistories.size()) {
            // Adding after an undo discards every state past pointer, so those redo steps are
            // lost.
            mHistories.subList(pointer + 1, mHistories.size()).clear();
        }

        // While pointer is -1 the equality check is skipped, since there is no entry to compare
        // against.
        if (pointer < 0) {
            // 履歴がないときはそのまま追加
        } else if (history.pixels.equals(mHistories.get(pointer).pixels)) {
            // 履歴が1つ以上ある状態で、同じ画像の場合は追加しない
            return;
        }

        mHistories.add(history);
        pointer++;
    }

    /**
     * undoする
     *
     * @return 履歴
     */
    public synchronized History undo() {
        if (!hasUndoHistory()) {
            return null;
        }

        return mHistories.get(--pointer);
    }

    /**
     * redoする
     *
     * @return 履歴
     */
    public synchronized History redo() {
        if (!hasRedoHistory()) {
            return null;
        }

        return mHistories.get(++pointer);
    }

}
