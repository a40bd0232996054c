/*
 * Turns a fling into a smooth scroll that snaps by a computed distance. A positive horizontal
 * velocity measures from the last visible item, and any other velocity measures from the first.
 * The distance brings that item's edge to the margin that would center it, and is cut by one item
 * width when it exceeds that width. Vertical velocity only matters when no item view is found,
 * because it is then passed on to RecyclerView.
 */
package net.garvalor.norlalia.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class AutoFocusRecyclerView extends RecyclerView {

    public AutoFocusRecyclerView(Context context) {
        super(context);
    }

    public AutoFocusRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean fling(int velocityX, int velocityY) {

        // Assumes a LinearLayoutManager. Any other manager fails this cast. With no laid-out item
        // the fling is left to RecyclerView.
        LinearLayoutManager layoutManager
                = (LinearLayoutManager) getLayoutManager();

        int margin;
        int past;

        // Scrolling to right.
        if (velocityX > 0) {
            View endItemView
                    = layoutManager.findViewByPosition(layoutManager.findLastVisibleItemPosition());
            if (endItemView == null) {
                return super.fling(velocityX, velocityY);
            }
            // Side gap for a centered item; a 1000 px wide view and a 400 px item give 300.
            margin = (getWidth() - endItemView.getWidth()) / 2;

            // With the item's left edge at 800 this is 500, and the check below cuts it to 100
            // because 500 exceeds the 400 px width.
            past = endItemView.getLeft() - margin;

            if (past > endItemView.getWidth()) {
                past -= endItemView.getWidth();
            }

            smoothScrollBy(past, 0);
        } else {
            // A velocityX of zero also takes this branch.
            View startItemView
                    = layoutManager.findViewByPosition(layoutManager.findFirstVisibleItemPosition());
            if (startItemView == null) {
                return super.fling(velocityX, velocityY);
            }

            margin = (getWidth() - startItemView.getWidth()) / 2;

            // Distance for the item's right edge to reach margin plus item width, measured the
            // same way as past in the branch above.
            past = margin + startItemView.getWidth() - startItemView.getRight();

            if (past > startItemView.getWidth()) {
                past -= startItemView.getWidth();
            }

            // Negated so the scroll runs toward the start of the list.
            past = -past;

            smoothScrollBy(past, 0);
        }

        // Reached only after a smooth scroll was started, and super.fling is not called on these
        // paths.
        return true;
    }
}
