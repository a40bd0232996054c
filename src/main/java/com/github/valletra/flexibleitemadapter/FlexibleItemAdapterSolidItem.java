package com.github.valletra.flexibleitemadapter;

import android.view.ViewGroup;

/**
 * A row placed among base items. Its hashCode also serves as the adapter view type.
 */
public abstract class FlexibleItemAdapterSolidItem {

    /**
     *
     * @param position 通常アイテムのポジション
     * @param combinedPosition combined items のポジション
     * @param solidItemCount solid itemの挿入済みの数の合計
     * @param spanPosition 全span数に対してのポジション
     * @return 挿入するならtrue、挿入しないならfalse
     */
    public abstract boolean shouldBeInserted(int position, int combinedPosition, int solidItemCount, int spanPosition);

    /**
     * Default span is 1, the same as a base item.
     */
    public int getSpanSize() {
        return 1;
    }

    public abstract SolidItemViewHolder onCreateViewHolder(ViewGroup viewGroup);

    public void onDetachedFromRecyclerView() {}
}
