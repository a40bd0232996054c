/*
 * Replaces a horizontal fling with a smooth scroll that centers an item, instead of letting the
 * list coast freely. The layout manager must be a LinearLayoutManager. Only velocityX matters: a
 * positive value moves toward the last visible item, while zero or a negative value moves toward
 * the first.
 */
package net.garvalor.norlalia.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

/**
 * RecyclerViewがスクロールした後に、スクロールアイテムを中心に合わせてくれるView
 */
public class AutoFocusRecyclerView extends RecyclerView {

    public AutoFocusRecyclerView(Context context) {
        super(context);
    }

    public AutoFocusRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean fling(int velocityX, int velocityY) {

        LinearLayoutManager lm = (LinearLayoutManager) getLayoutManager();

        final int distance;

        if (velocityX > 0) {
            // 正方向へのフリング

            // 最後に表示されているアイテム
            int lastVisibleItemPosition = lm.findLastVisibleItemPosition();
            // With no visible item there is no child view to measure; the fling is left to
            // RecyclerView.
            View childAt = lm.findViewByPosition(lastVisibleItemPosition);
            if (childAt == null) {
                return super.fling(velocityX, velocityY);
            }

            // 最後のアイテムを中央に合わせるスクロール量
            distance = childAt.getLeft() - ((getWidth() - childAt.getWidth()) / 2);

            // Example: width 1000, item 200 and the last item's left at 900 give a distance of
            // 500. That exceeds one item width, so 300 is scrolled, which centers the item before
            // it at left 400.
            smoothScrollBy(distance > childAt.getWidth() ? distance - childAt.getWidth() : distance, 0);

        } else {
            // 負方向へのフリング

            // 先頭に表示されているアイテム
            int firstVisibleItemPosition = lm.findFirstVisibleItemPosition();
            View childAt = lm.findViewByPosition(firstVisibleItemPosition);
            if (childAt == null) {
                return super.fling(velocityX, velocityY);
            }

            // 先頭のアイテムを中央に合わせるスクロール量
            distance = (getWidth() - childAt.getWidth()) / 2 + childAt.getWidth() - childAt.getRight();

            // Mirror case: a first item whose right edge is at 50 gives 400 + 200 - 50 = 550. This
            // is reduced to 350 and scrolled as -350, so the next item ends up centered.
            smoothScrollBy(-(distance > childAt.getWidth() ? distance - childAt.getWidth() : distance), 0);
        }

        // Returning true marks the fling as handled, so RecyclerView's own fling does not run.
        return true;
    }
}
