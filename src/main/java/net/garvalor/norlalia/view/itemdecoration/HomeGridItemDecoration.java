/*
 * Spaces a grid whose first headerCount adapter positions are headers. Headers are left alone, and
 * each later item gets a bottom inset of space. Its left and right insets depend on its column:
 * its index after the headers, modulo columns. The first and last columns are flush with the
 * parent, and inner gutters are split between neighbours.
 */
package net.garvalor.norlalia.view.itemdecoration;

import android.graphics.Rect;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

public class HomeGridItemDecoration extends RecyclerView.ItemDecoration {
    private int columns;
    private int space;
    private int headerCount;

    public HomeGridItemDecoration(final int columns, final int space, final int headerCount) {
        this.columns = columns;
        this.space = space;
        this.headerCount = headerCount;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);

        // Header positions return early, leaving outRect as RecyclerView passed it; a view with no
        // adapter position (-1) also exits here whenever headerCount is zero or more.
        if (position < headerCount) return;

        // Rebasing makes the first item after the headers fall in column 0, however many headers
        // come before it.
        position = position - headerCount;

        // Set bottom.
        outRect.bottom = space;

        // Set left and right.
        if (columns == 2) {
            // With space 20, the left column gets right 10 and the right column gets left 10, so
            // the gutter is 20.
            if (position % 2 == 0) {
                outRect.left = 0;
                outRect.right = space / 2;
            } else {
                outRect.left = space / 2;
                outRect.right = 0;
            }
        } else if (columns == 3) {
            // With space 30 the insets are (0,20), (10,10), (20,0): both gutters are 30 and every
            // cell loses 20 of width.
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
            // For four columns and space 40 the insets are (0,30), (10,20), (20,10), (30,0), so
            // every gutter is 40.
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
                // Columns strictly between the second and the second-to-last split the space
                // evenly on both sides.
                outRect.left = space / 2;
                outRect.right = space / 2;
            }
        }
    }
}
