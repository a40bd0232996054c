/*
 * Gives every list item the same inset on its left, right and bottom, and adds a top inset only to
 * the item at adapter position 0.
 */
package net.garvalor.norlalia.view.itemdecoration;

import android.graphics.Rect;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

public class BaseItemDecoration extends RecyclerView.ItemDecoration {
    private int mSpace;

    public BaseItemDecoration(final int space) {
        mSpace = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.bottom = mSpace;
        outRect.right = mSpace;
        outRect.left = mSpace;

        // Later items get no top inset, so each gap between rows is just the bottom inset of the
        // item above it.
        if (parent.getChildAdapterPosition(view) == 0) {
            outRect.top = mSpace;
        }
    }
}
