/*
 * Interleaves caller-supplied base items of type T with solid items that each decide where they
 * go, for display in a RecyclerView. Every mutator changes baseItems or solidItems, rebuilds
 * combinedItems in updateItems and then calls notifyDataSetChanged, and all adapter queries read
 * that combined list. Base items share view type 0 and are built and bound by the subclass; solid
 * items use their hashCode as view type and build their own holders.
 */
package com.github.valletra.flexibleitemadapter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.util.Log;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * <p>
 * 以下のような表示をする
 * </p>
 * --------
 * <ul>
 * <li> -- タイトル --</li>
 * <li> 1 </li>
 * <li> 2 </li>
 * <li> 3 </li>
 * <li> 4 </li>
 * <li> -- Footer --</li>
 * </ul>
 * --------
 * -- や -- などがSolidItemで、1, 2, 3, 4などがT
 *
 */
public abstract class FlexibleItemAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int BASE_ITEM_VIEW_TYPE = 0;
    private static final int BASE_SPAN_SIZE = 1;
    private List<Object> combinedItems = new ArrayList<>();
    private List<T> baseItems = new ArrayList<>();
    private List<FlexibleItemAdapterSolidItem> solidItems = new ArrayList<>();

    public FlexibleItemAdapter(@NonNull List<T> items) {
        PreconditionUtils.checkNotNull(items);
        setBaseItems(items);
    }

    public void setBaseItems(@NonNull List<T> baseItems) {
        PreconditionUtils.checkNotNull(baseItems);
        // Keeps the caller's list object itself, so addBaseItems and removeBaseItems later change
        // that same list.
        this.baseItems = baseItems;
        // The rebuild must come before the notify, so RecyclerView re-reads a count and positions
        // that already include the change.
        updateItems();
        notifyDataSetChanged();
    }

    public void addBaseItems(@NonNull List<T> items) {
        PreconditionUtils.checkNotNull(items);
        baseItems.addAll(items);
        updateItems();
        notifyDataSetChanged();
    }

    public void removeBaseItems(@NonNull List<T> items) {
        PreconditionUtils.checkNotNull(items);
        baseItems.removeAll(items);
        updateItems();
        notifyDataSetChanged();
    }

    public List<T> getBaseItems() {
        return baseItems;
    }

    public T getBaseItem(int position) {
        return baseItems.get(position);
    }

    public void addSolidItem(@NonNull FlexibleItemAdapterSolidItem item) {
        PreconditionUtils.checkNotNull(item);
        if (solidItems.contains(item)) {
            throw new IllegalArgumentException("Solid item has already been inserted.");
        }
        solidItems.add(item);
        updateItems();
        notifyDataSetChanged();
    }

    public void removeSolidItem(FlexibleItemAdapterSolidItem item) {
        PreconditionUtils.checkNotNull(item);
        if (!solidItems.contains(item)) {
            // A missing item is only logged; the list is not rebuilt and no notify is sent.
            Log.e(getClass().getSimpleName(), "Solid item has not inserted.");
            return;
        }
        solidItems.remove(item);
        updateItems();
        notifyDataSetChanged();
    }

    private void updateItems() {
        // 全体のSpanサイズの算出のために両方含む新たなリストを用意
        combinedItems = new ArrayList<>();

        // Per-item count of how often each solid item has been placed, passed to shouldBeInserted
        // so an item can limit itself, e.g. a header that accepts only while its count is 0.
        HashMap<FlexibleItemAdapterSolidItem, Integer> solidItemsMap = new HashMap<>();
        for (FlexibleItemAdapterSolidItem item : solidItems) {
            solidItemsMap.put(item, 0);
        }

        // 先頭に要素を挿入
        int combinedItemCount = 0;
        int position = 0;
        // Leading phase: each pass offers base position 0 to the solid items in list order and
        // places the first that accepts, then restarts; it stops after a pass with no acceptance,
        // so an item must eventually refuse here or the loop never ends.
        if (solidItems.size() > 0) {
            boolean inserted;
            do {
                inserted = false;
                for (FlexibleItemAdapterSolidItem item : solidItems) {
                    if (!item.shouldBeInserted(BASE_SPAN_SIZE - 1, combinedItemCount, solidItemsMap.get(item), position)) {
                        continue;
                    }
                    combinedItems.add(item);
                    combinedItemCount += 1;
                    solidItemsMap.put(item, solidItemsMap.get(item) + 1);

                    // 位置を更新
                    position += item.getSpanSize();
                    inserted = true;
                    break;
                }
            } while (inserted);
        }

        // With no base items only the leading phase runs, so a footer keyed to the last base
        // position is never placed.
        if (baseItems.size() == 0) {
            return;
        }

        // 要素の間に要素を挿入
        for (int baseItemNum = 0; baseItemNum < baseItems.size(); baseItemNum++) {
            combinedItems.add(baseItems.get(baseItemNum));
            combinedItemCount += 1;
            position += 1;

            for (FlexibleItemAdapterSolidItem item : solidItems) {
                // The position argument is the number of base items placed so far, so with 4 base
                // items a footer accepting position 4 lands after the last one, giving header, 1,
                // 2, 3, 4, footer and a count of 6.
                if (!item.shouldBeInserted(baseItemNum + 1, combinedItemCount, solidItemsMap.get(item), position)) {
                    continue;
                }
                combinedItems.add(item);
                combinedItemCount += 1;
                solidItemsMap.put(item, solidItemsMap.get(item) + 1);

                // 位置を更新
                position += item.getSpanSize();
                break;
            }
        }
    }

    public int getSpanSize(int position) {
        Object item = combinedItems.get(position);
        if (item instanceof FlexibleItemAdapterSolidItem) {
            return ((FlexibleItemAdapterSolidItem) item).getSpanSize();
        } else {
            return BASE_SPAN_SIZE;
        }
    }

    @Override
    public int getItemCount() {
        return combinedItems.size();
    }

    @Override
    public int getItemViewType(int position) {
        Object item = combinedItems.get(position);
        if (item instanceof FlexibleItemAdapterSolidItem) {
            // The hashCode serves as the view type, which onCreateViewHolder maps back by scanning
            // solidItems.
            return item.hashCode();
        } else {
            return BASE_ITEM_VIEW_TYPE;

        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == BASE_ITEM_VIEW_TYPE) {
            return onCreateBaseItemViewHolder(parent);
        } else {
            for (FlexibleItemAdapterSolidItem item : solidItems) {
                if (viewType == item.hashCode()) {
                    return item.onCreateViewHolder(parent);
                }
            }

            // Reached when no current solid item has this hashCode.
            throw new IllegalStateException("View type [" + viewType + "] is not found.");
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof SolidItemViewHolder) {
            ((SolidItemViewHolder) holder).onBindViewHolder(position);
        } else {
            // indexOf turns the combined position into an index in baseItems by equals, so equal
            // base items all bind with the first one's index.
            onBindBaseItemViewHolder(holder, baseItems.indexOf(combinedItems.get(position)));
        }
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        for (FlexibleItemAdapterSolidItem item: solidItems) {
            item.onDetachedFromRecyclerView();
        }
    }

    public abstract RecyclerView.ViewHolder onCreateBaseItemViewHolder(ViewGroup parent);

    public abstract void onBindBaseItemViewHolder(RecyclerView.ViewHolder holder, int position);
}
