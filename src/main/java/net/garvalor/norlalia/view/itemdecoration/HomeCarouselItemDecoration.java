/*
 * Spaces items in a horizontal row with no vertical insets; outer edges of the first and last
 * items get the full space, and every inner edge gets a third of it.
 */
package net.garvalor.norlalia.view.itemdecoration;

import android.graphics.Rect;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

public class HomeCarouselItemDecoration extends RecyclerView.ItemDecoration {
    private int mSpace;

    public HomeCarouselItemDecoration(final int space) {
        mSpace = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);

        outRect.top = 0;
        outRect.bottom = 0;
        // With space 30, item 0 gets left 30 and the others get left 10, so two neighbours end up
        // 20 apart.
        outRect.left = (position == 0) ? mSpace : (int) (mSpace / 3.0);
        // Compares against the adapter's current item count, so with a single item, position 0
        // gets the full space on both sides.
        outRect.right = (position == parent.getAdapter().getItemCount() - 1) ? mSpace : (int) (mSpace / 3.0);
    }
}
