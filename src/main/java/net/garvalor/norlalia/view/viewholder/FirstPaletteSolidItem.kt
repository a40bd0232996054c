/*
 * A fixed entry for the flexible item adapter whose view comes from
 * FirstPaletteSolidItemViewHolder.createViewHolder.
 */
package net.garvalor.norlalia.view.viewholder

import android.view.ViewGroup

import com.github.valletra.flexibleitemadapter.FlexibleItemAdapterSolidItem
import com.github.valletra.flexibleitemadapter.SolidItemViewHolder

class FirstPaletteSolidItem : FlexibleItemAdapterSolidItem() {
    override fun onCreateViewHolder(parent: ViewGroup?): SolidItemViewHolder = FirstPaletteSolidItemViewHolder.createViewHolder(parent)

    /**
     * True only while solidItemCount is zero; the other arguments are ignored.
     */
    override fun shouldBeInserted(baseItemPosition: Int, itemCount: Int, solidItemCount: Int, amountOfSpanCount: Int): Boolean = solidItemCount == 0
}
