package net.garvalor.norlalia.viewcommon.view;

import grid.ItemViewModel;

/**
 * Base of the grid items that are both a CellSizeProvider and a grid.ItemViewModel. Both declare
 * getViewType(), one as a function and the other as a property, which a Kotlin class can't
 * implement together; this one method serves both, and the view type is the item's span.
 */
public abstract class SpanCellItem implements CellSizeProvider, ItemViewModel {
    private final int span;

    protected SpanCellItem(int span) {
        this.span = span;
    }

    @Override
    public final int getViewType() {
        return span;
    }
}
