/*
 * Adds a fixed pixel gap around each item: left, right and bottom on every item, and top only on
 * the first. With a space of 8, each gap between two items is 8 px, not 16.
 */
package net.garvalor.norlalia.mvp.mygallery;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class BaseItemDecoration extends RecyclerView.ItemDecoration {
    private int mSpace;

    public BaseItemDecoration(int space) {
        this.mSpace = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.bottom = mSpace;
        outRect.right = mSpace;
        outRect.left = mSpace;

        if (parent.getChildAdapterPosition(view) == 0) {
            outRect.top = mSpace;
        }
    }
}
