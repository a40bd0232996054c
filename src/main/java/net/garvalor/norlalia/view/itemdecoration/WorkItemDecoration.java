/*
 * Applies column-based spacing straight from the adapter position, with no header offset. Every
 * item gets a bottom inset of space. The leftmost and rightmost columns stay flush with the
 * parent, and each inner gutter is shared by the two neighbouring cells.
 */
package net.garvalor.norlalia.view.itemdecoration;

import android.graphics.Rect;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

public class WorkItemDecoration extends RecyclerView.ItemDecoration {
    private int columns;
    private int space;

    public WorkItemDecoration(final int columns, final int space) {
        this.columns = columns;
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The column comes directly from the adapter position, so item 0 starts in the leftmost
        // column.
        int position = parent.getChildAdapterPosition(view);
        outRect.bottom = space;

        // Set left and right.
        if (columns == 2) {
            // Even positions are the left column; space 16 gives right 8 here and left 8 on the
            // odd neighbour, so the gutter is 16.
            if (position % 2 == 0) {
                outRect.left = 0;
                outRect.right = space / 2;
            } else {
                outRect.left = space / 2;
                outRect.right = 0;
            }
        } else if (columns == 3) {
            // The middle column takes a third on each side and the outer columns take two thirds
            // inward, so all three cells lose the same width.
            if (position % 3 == 0) {
                outRect.left = 0;
                outRect.right = (int) (1.0 * space * 2 / 3);
            } else if (position % 3 == 1) {
                outRect.left = space / 3;
                outRect.right = space / 3;
            } else {
                outRect.left = (int) (1.0 * space * 2 / 3);
                outRect.right = 0;
            }
        } else {
            // With five columns and space 50 the insets are (0,40), (10,25), (25,25), (25,10),
            // (40,0): each gutter adds to 50, and the middle column reaches the final branch.
            if (position % columns == 0) {
                outRect.left = 0;
                outRect.right = (int) (1.0 * space * (columns - 1) / columns);
            } else if (position % columns == 1) {
                outRect.left = space - (int) (1.0 * space * (columns - 1) / columns);
                outRect.right = space / 2;
            } else if (position % columns == columns - 2) {
                outRect.left = space / 2;
                outRect.right = space - (int) (1.0 * space * (columns - 1) / columns);
            } else if (position % columns == columns - 1) {
                outRect.left = (int) (1.0 * space * (columns - 1) / columns);
                outRect.right = 0;
            } else {
                outRect.left = space / 2;
                outRect.right = space / 2;
            }
        }
    }
}
