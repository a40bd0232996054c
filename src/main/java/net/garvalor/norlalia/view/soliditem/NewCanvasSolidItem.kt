/*
 * A fixed entry for the flexible item adapter that gets its view from NewCanvasSolidItemViewHolder
 * and decides its insertion from the solid item count alone.
 */
package net.garvalor.norlalia.view.soliditem

import android.view.ViewGroup

import com.github.valletra.flexibleitemadapter.FlexibleItemAdapterSolidItem
import com.github.valletra.flexibleitemadapter.SolidItemViewHolder

import net.garvalor.norlalia.view.viewholder.NewCanvasSolidItemViewHolder

class NewCanvasSolidItem : FlexibleItemAdapterSolidItem() {
    override fun onCreateViewHolder(parent: ViewGroup?): SolidItemViewHolder = NewCanvasSolidItemViewHolder.createViewHolder(parent)

    /**
     * True only while solidItemCount is zero; position, item count and span count are ignored, so
     * with one or more solid items counted this returns false.
     */
    override fun shouldBeInserted(baseItemPosition: Int, itemCount: Int, solidItemCount: Int, amountOfSpanCount: Int): Boolean = solidItemCount == 0
}
